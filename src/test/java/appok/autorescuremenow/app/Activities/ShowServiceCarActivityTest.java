/*
 * Robolectric tests of the flat tyre screen, opened directly with a default intent. They tap
 * tyres, radio buttons and Next, then check the alpha and visibility of views, the booleans and
 * strings saved through SharedHelper, and the activity started next. Two flat tyres, or a No
 * answer, hide the spare parts question, show the warning and set multi_address.
 */
package appok.autorescuremenow.app.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import appok.autorescuremenow.app.Helper.SharedHelper;
import appok.autorescuremenow.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowServiceCarActivityTest {
    private ShowServiceCarActivity screen;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(ShowServiceCarActivity.class).setup().get();
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
    }

    private int visibility(int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void oneFlatTyreAndYesOpenCarDetails() {
        tap(R.id.tyre_one);
        // A chosen tyre shows at full alpha, and untapping returns it to 0.5, as the last test
        // checks.
        assertEquals(1.0f, screen.findViewById(R.id.tyre_one).getAlpha(), 0f);
        tap(R.id.radio_one);
        tap(R.id.nxt_btn);

        // Each tyre has its own flag, such as tyre_one_flag, saved when it is tapped.
        assertTrue(SharedHelper.getbooleanKey(screen, "tyre_one_flag"));
        assertEquals("Yes", SharedHelper.getKey(screen, "spareqA_str"));
        assertEquals("Flat Tyre", SharedHelper.getKey(screen, "sub_service_name"));
        assertEquals(EnterCarDetailActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void twoFlatTyresHideTheQuestionAndGoOnWithNo() {
        tap(R.id.tyre_three);
        tap(R.id.tyre_four);

        // With two tyres chosen, the question is hidden before any radio button is tapped.
        assertEquals(View.GONE, visibility(R.id.spare_parts_ll));
        assertEquals(View.VISIBLE, visibility(R.id.warning_msg_ll));
        assertTrue(SharedHelper.getbooleanKey(screen, "multi_address"));
        tap(R.id.nxt_btn);
        // Next stores "No" here even though no radio button was tapped.
        assertEquals("No", SharedHelper.getKey(screen, "spareqA_str"));
        assertTrue(SharedHelper.getbooleanKey(screen, "tyre_four_flag"));
    }

    @Test
    public void radioNoHidesTheQuestionAndShowsTheWarning() {
        tap(R.id.radio_two);

        assertEquals(View.GONE, visibility(R.id.spare_parts_ll));
        assertEquals(View.VISIBLE, visibility(R.id.warning_msg_ll));
        assertTrue(SharedHelper.getbooleanKey(screen, "multi_address"));
    }

    @Test
    public void untappingBackToOneTyreAsksTheQuestionAgainAndNextWaitsForAnAnswer() {
        tap(R.id.tyre_one);
        tap(R.id.tyre_two);
        tap(R.id.tyre_two);

        assertEquals(0.5f, screen.findViewById(R.id.tyre_two).getAlpha(), 0f);
        assertFalse(SharedHelper.getbooleanKey(screen, "tyre_two_flag"));
        assertEquals(View.VISIBLE, visibility(R.id.spare_parts_ll));
        assertEquals(View.GONE, visibility(R.id.warning_msg_ll));
        assertFalse(SharedHelper.getbooleanKey(screen, "multi_address"));

        tap(R.id.nxt_btn);
        // Runs the queued main-thread work so the snackbar is on screen before its text view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The snackbar's text view uses an id from the design support library, not from the app's
        // own resources.
        TextView message = screen.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Please select your requirement", message.getText().toString());
        // Because no activity was started, Next was refused while the question was unanswered.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
