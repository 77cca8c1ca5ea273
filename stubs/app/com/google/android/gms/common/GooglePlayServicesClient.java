/*
 * Stand-in for the old Google Play services (com.google.android.gms.common), a sign-in service
 * that is not served in this form.
 */
package com.google.android.gms.common;

import android.os.Bundle;

/** A client of Google Play services. */
public interface GooglePlayServicesClient {

    /** Told when the client connects and disconnects. */
    interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onDisconnected();
    }

    /** Told when the client cannot connect. */
    interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
