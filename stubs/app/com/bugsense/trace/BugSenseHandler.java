/*
 * Stand-in for BugSense crash reports (com.bugsense.trace), not served in any registry. Each call
 * is written to the Android log.
 */
package com.bugsense.trace;

import android.content.Context;
import android.util.Log;

/** A crash report session. */
public class BugSenseHandler {
    private static final String TAG = "BugSense";

    public static void initAndStartSession(Context context, String apiKey) {
        Log.i(TAG, "session started");
    }

    public static void closeSession(Context context) {
        Log.i(TAG, "session closed");
    }

    public static void sendExceptionMessage(String key, String value, Exception exception) {
        Log.e(TAG, key + ": " + value, exception);
    }
}
