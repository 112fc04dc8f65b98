/*
 * Robolectric helpers that the screen tests share, plus one test of the first step. launch builds
 * the activity that the manifest's launcher intent names, running it through its full lifecycle.
 * next takes the intent that the previous screen last started, checks its class and builds the new
 * screen from that same intent, so any extras it carries arrive.
 */
package appok.autorescuremenow.app.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import appok.autorescuremenow.app.Helper.SharedHelper;
import appok.autorescuremenow.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its launcher, as the manifest declares it; other tests open screens the same way. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Class.forName throws if the named class is missing, and asSubclass throws if that class
        // is not an Activity.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Asserts that the last screen that from started is screen, and opens it with that intent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Robolectric removes the intent as it returns it, so each started screen can be fetched
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void launcherOpensHomeWhoseFlatTyreButtonOpensTheFlatTyreScreen() throws Exception {
        Activity home = launch();
        assertTrue(home instanceof MainActivity);

        home.findViewById(R.id.flat_tyre_btn).performClick();

        assertFalse(SharedHelper.getKey(home, "service_type").isEmpty());
        // This throws NumberFormatException, failing the test, unless the value is a decimal
        // integer.
        Integer.parseInt(SharedHelper.getKey(home, "sub_service_type"));
        assertFalse(SharedHelper.getKey(home, "location_type").isEmpty());
        next(home, ShowServiceCarActivity.class);
    }
}
