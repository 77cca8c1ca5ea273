/*
 * Stand-in for the StartApp SDK (com.startapp.android.publish), an ad service that is not served
 * in any registry. Only the members that this app calls are here.
 */
package com.startapp.android.publish;

/** Told whether an ad was loaded. */
public interface AdEventListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
