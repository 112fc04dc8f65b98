/*
 * Wraps one private SharedPreferences file behind static string and boolean getters and setters
 * that take any Context. Every call opens the file by the same name, so all screens share one set
 * of keys. Writes use apply(), so later reads see them at once while the disk write runs in the
 * background.
 */
package appok.autorescuremenow.app.Helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's one private preferences file, so that what one screen saves the
 * next one reads.
 */
public class SharedHelper {
    private static final String PREFS_NAME = "autorescue_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putKey(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    // "" for a key never saved.
    public static String getKey(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putbooleanKey(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    // false for a key never saved.
    public static boolean getbooleanKey(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }
}
