/*
 * Stand-in for the StartApp SDK (com.startapp.android.publish), an ad service that is not served
 * in any registry. An ad always loads: loadAd posts onReceiveAd to the main looper, and showAd
 * writes to the log that it showed and tells the listener at once.
 */
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** A full-screen ad of StartApp. */
public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    public static void init(Context context, String developerId, String appId) {
        Log.i("StartApp", "init " + developerId + " " + appId);
    }

    public void loadAd() {
        Log.i("StartApp", "ad loaded");
    }

    public void loadAd(final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onReceiveAd(StartAppAd.this);
            }
        });
    }

    public boolean showAd(AdDisplayListener listener) {
        Log.i("StartApp", "ad shown");
        listener.adDisplayed(this);
        return true;
    }

    public void onBackPressed() {
        Log.i("StartApp", "exit ad shown");
    }
}
