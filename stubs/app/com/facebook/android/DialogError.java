/*
 * Stand-in for the Facebook SDK (com.facebook.android), a sign-in service that is not served in
 * any registry.
 */
package com.facebook.android;

/** A dialog that could not be shown. */
public class DialogError extends Throwable {
}
