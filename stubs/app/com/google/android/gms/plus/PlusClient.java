/*
 * Stand-in for the old Google+ client (com.google.android.gms.plus), a sign-in service that is
 * not served in this form. connect reports onConnected at once.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesClient;

/** A connection to Google+. */
public class PlusClient implements GooglePlayServicesClient {

    /** Builds a PlusClient. */
    public static class Builder {
        private final GooglePlayServicesClient.ConnectionCallbacks callbacks;

        public Builder(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
                GooglePlayServicesClient.OnConnectionFailedListener listener) {
            this.callbacks = callbacks;
        }

        public Builder clearScopes() {
            return this;
        }

        public PlusClient build() {
            return new PlusClient(callbacks);
        }
    }

    private final GooglePlayServicesClient.ConnectionCallbacks callbacks;

    PlusClient(GooglePlayServicesClient.ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void connect() {
        Log.i("PlusClient", "connected");
        callbacks.onConnected(null);
    }

    public void disconnect() {
        Log.i("PlusClient", "disconnected");
    }
}
