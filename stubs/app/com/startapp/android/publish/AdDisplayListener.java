/*
 * Stand-in for the StartApp SDK (com.startapp.android.publish), an ad service that is not served
 * in any registry. Only the members that this app calls are here.
 */
package com.startapp.android.publish;

/** Told when an ad shows and hides. */
public interface AdDisplayListener {
    void adHidden(Ad ad);

    void adDisplayed(Ad ad);
}
