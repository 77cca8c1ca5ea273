/*
 * Stand-in for the old AdMob SDK (com.google.ads), an ad service that is not served in any
 * registry. An interstitial always receives its ad: loadAd posts onReceiveAd to the main looper,
 * so the listener set after loadAd gets it, and show writes to the log that it showed.
 */
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** A full-screen ad. */
public class InterstitialAd implements Ad {

    private final String adUnitId;
    private AdListener listener;

    public InterstitialAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onReceiveAd(InterstitialAd.this);
                }
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        Log.i("AdMob", "interstitial shown " + adUnitId);
    }
}
