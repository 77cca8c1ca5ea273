/*
 * Stand-in for the old AdMob SDK (com.google.ads), an ad service that is not served in any
 * registry. Only the members that this app calls are here.
 */
package com.google.ads;

/** A request for one ad. */
public class AdRequest {

    /** Why no ad came. */
    public enum ErrorCode {
    }
}
