/*
 * Writes debug lines to logcat, under the caller's tag or the fixed tag "sixcity".
 */
package unnamed;

import android.util.Log;

/**
 * Debug output to logcat.
 */
public class Logger {

    private static final String TAG = "sixcity";

    public static void debug(String tag, String msg) {
        // String.valueOf turns a null message into "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void print(Object obj) {
        Log.d(TAG, String.valueOf(obj));
    }
}
