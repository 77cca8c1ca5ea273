/*
 * Stand-in for the old AdMob SDK (com.google.ads), an ad service that is not served in any
 * registry. Only the members that this app calls are here.
 */
package com.google.ads;

/** Told what happens to an ad. */
public interface AdListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode);

    void onPresentScreen(Ad ad);

    void onDismissScreen(Ad ad);

    void onLeaveApplication(Ad ad);
}
