/*
 * Offers Log.d as an instance method, so callers need a Utilities object.
 */
package appok.autorescuremenow.app.Utils;

import android.util.Log;

public class Utilities {

    // Writes a message to Android's log.
    public void print(String tag, String message) {
        Log.d(tag, message);
    }
}
