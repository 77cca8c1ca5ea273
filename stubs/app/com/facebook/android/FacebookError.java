/*
 * Stand-in for the Facebook SDK (com.facebook.android), a sign-in service that is not served in
 * any registry.
 */
package com.facebook.android;

/** An error that Facebook answered. */
public class FacebookError extends RuntimeException {
}
