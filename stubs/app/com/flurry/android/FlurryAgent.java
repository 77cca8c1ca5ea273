/*
 * Stand-in for Flurry analytics (com.flurry.android); the served 12.x SDK lacks the members that
 * this app calls. Each call is written to the Android log.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

/** Analytics sessions, page views and events. */
public class FlurryAgent {
    private static final String TAG = "Flurry";

    public static void onStartSession(Context context, String apiKey) {
        Log.i(TAG, "session started");
    }

    public static void onEndSession(Context context) {
        Log.i(TAG, "session ended");
    }

    public static void onPageView() {
        Log.i(TAG, "page view");
    }

    public static void logEvent(String eventId) {
        Log.i(TAG, "event " + eventId);
    }
}
