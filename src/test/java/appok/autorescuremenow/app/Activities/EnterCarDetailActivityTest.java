/*
 * Robolectric tests of the car details screen, reached the way a user gets there: through the
 * launcher home screen, the flat tyre button, and the flat tyre screen with one tyre and a Yes
 * answer. Each test types into the fields, taps Next and checks three things: the JSON array
 * stored under "send_request_data", the error on the year field, and which screen starts next. The
 * expected service values are read back from the preferences MainActivity wrote, so the tests hold
 * whatever those values are.
 */
package appok.autorescuremenow.app.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import appok.autorescuremenow.app.Helper.SharedHelper;
import appok.autorescuremenow.app.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnterCarDetailActivityTest {
    private EnterCarDetailActivity screen;

    /** Home, flat tyre service, front right tyre flat, a spare: "Yes", Next. */
    @Before
    public void openFromTheLauncher() throws Exception {
        // Each StartTest.next call asserts the class of the started intent before building that
        // screen, so wrong navigation fails here in setup.
        Activity home = StartTest.launch();
        home.findViewById(R.id.flat_tyre_btn).performClick();
        ShowServiceCarActivity flatTyre = StartTest.next(home, ShowServiceCarActivity.class);
        flatTyre.findViewById(R.id.tyre_two).performClick();
        flatTyre.findViewById(R.id.radio_one).performClick();
        flatTyre.findViewById(R.id.nxt_btn).performClick();
        screen = StartTest.next(flatTyre, EnterCarDetailActivity.class);
    }

    private EditText field(int id) {
        return screen.findViewById(id);
    }

    private void send(String year) {
        field(R.id.modal_year).setText(year);
        screen.findViewById(R.id.nxt_btn).performClick();
    }

    private JsonArray storedRequests() {
        // Meaningful only after a send that passed validation; before that the key holds no JSON
        // array.
        return JsonParser.parseString(SharedHelper.getKey(screen, "send_request_data")).getAsJsonArray();
    }

    @Test
    public void validDetailsStoreTheRequestAndOpenHome() {
        field(R.id.vin_number).setText("1HGCM82633A004352");
        field(R.id.vechile_no).setText("AB12 CDE");
        field(R.id.make).setText("Honda");
        field(R.id.modal).setText("Accord");
        field(R.id.color).setText("Blue");
        send("2015");

        JsonArray requests = storedRequests();
        assertEquals(1, requests.size());
        JsonObject request = requests.get(0).getAsJsonObject();
        // The car list is removed first so the rest of the object can be compared with one
        // literal. JsonObject equality ignores key order.
        JsonObject car = request.remove("carDataContentList").getAsJsonArray().get(0).getAsJsonObject();
        // JsonParser parses leniently, which accepts the unquoted keys and single quotes.
        // subService_id is concatenated without quotes, so it must compare as a number.
        assertEquals(JsonParser.parseString("{vin_number:'1HGCM82633A004352', modal_year:'2015',"
                + " vechile_no:'AB12 CDE', make:'Honda', modal:'Accord', color:'Blue', subServiceName:'Flat Tyre',"
                + " service_type_id:'" + SharedHelper.getKey(screen, "service_type") + "',"
                + " subService_id:" + SharedHelper.getKey(screen, "sub_service_type") + ","
                + " location_type:'" + SharedHelper.getKey(screen, "location_type") + "'}"), request);
        assertEquals(JsonParser.parseString("{tyre_one_selected:false, tyre_two_selected:true,"
                + " tyre_three_selected:false, tyre_four_selected:false, spair_parts:'Yes'}"), car);
        // Called only for its assertion that the started intent names MainActivity.
        StartTest.next(screen, MainActivity.class);
    }

    @Test
    public void yearMustBeGivenAndFrom1900ToThisYear() {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // No case below stores anything or starts a screen. An empty year gets its own message,
        // while 1899 and next year share the range message.
        String[][] refused = {
                {"", screen.getString(R.string.err_year_empty)},
                {"1899", screen.getString(R.string.err_year)},
                {String.valueOf(thisYear + 1), screen.getString(R.string.err_year)},
        };
        for (String[] yearAndError : refused) {
            send(yearAndError[0]);
            assertEquals(yearAndError[1], String.valueOf(field(R.id.modal_year).getError()));
            assertEquals("", SharedHelper.getKey(screen, "send_request_data"));
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        // Both ends of the range are accepted. Each send replaces the stored array, so element 0
        // holds the year just sent.
        for (String year : new String[] {"1900", String.valueOf(thisYear)}) {
            send(year);
            assertNull(field(R.id.modal_year).getError());
            assertEquals(year, storedRequests().get(0).getAsJsonObject().get("modal_year").getAsString());
        }
    }

    @Test
    public void secondSendStoresOnlyTheNewRequest() {
        // After two valid sends in a row, the stored array has been replaced, not appended to.
        send("2010");
        send("2011");

        JsonArray requests = storedRequests();
        assertEquals(1, requests.size());
        assertEquals("2011", requests.get(0).getAsJsonObject().get("modal_year").getAsString());
    }
}
