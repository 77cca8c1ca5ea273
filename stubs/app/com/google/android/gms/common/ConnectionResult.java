/*
 * Stand-in for the old Google Play services (com.google.android.gms.common), a sign-in service
 * that is not served in this form.
 */
package com.google.android.gms.common;

/** Why a connection failed. */
public class ConnectionResult {
}
