/*
 * Stand-in for the old AdMob SDK (com.google.ads), an ad service that is not served in any
 * registry. The banner is a plain coloured view of the banner's size that says "AD".
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

/** A banner ad view. */
public class AdView extends TextView implements Ad {

    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 200, 0));
        setTextColor(Color.BLACK);
        setText("AD");
    }

    public void loadAd(AdRequest request) {
        Log.i("AdMob", "banner loaded");
    }

    public void destroy() {
        Log.i("AdMob", "banner destroyed");
    }
}
