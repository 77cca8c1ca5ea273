/*
 * Stand-in for the Facebook SDK (com.facebook.android), a sign-in service that is not served in
 * any registry. authorize grants a session of one hour at once, dialog publishes at once and
 * answers a post_id, and request, which would need Facebook's servers, throws IOException.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.util.UUID;

/** A Facebook session of one app. */
public class Facebook {

    /** Told how a dialog or the sign-in ended. */
    public interface DialogListener {
        void onComplete(Bundle values);

        void onFacebookError(FacebookError e);

        void onError(DialogError e);

        void onCancel();
    }

    /** Told how a token refresh ended. */
    public interface ServiceListener {
    }

    private static final String TAG = "Facebook";
    private static final long SESSION_MILLIS = 60 * 60 * 1000L;

    private final String appId;
    private String accessToken;
    private long accessExpires;

    public Facebook(String appId) {
        this.appId = appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String token) {
        accessToken = token;
    }

    public long getAccessExpires() {
        return accessExpires;
    }

    public void setAccessExpires(long time) {
        accessExpires = time;
    }

    /** A session is valid while it has a token that has not expired (0 never expires). */
    public boolean isSessionValid() {
        return accessToken != null
                && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
    }

    public void authorize(Activity activity, String[] permissions, DialogListener listener) {
        accessToken = UUID.randomUUID().toString();
        accessExpires = System.currentTimeMillis() + SESSION_MILLIS;
        Log.i(TAG, "signed in to " + appId);
        Bundle values = new Bundle();
        values.putString("access_token", accessToken);
        listener.onComplete(values);
    }

    public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
        Bundle values = new Bundle();
        values.putString("post_id", UUID.randomUUID().toString());
        Log.i(TAG, action + " dialog " + parameters.getString("link"));
        listener.onComplete(values);
    }

    public String request(String graphPath, Bundle parameters, String httpMethod) throws IOException {
        throw new IOException("Facebook's server is not reachable from here: " + graphPath);
    }

    public boolean extendAccessTokenIfNeeded(Context context, ServiceListener serviceListener) {
        return false;
    }
}
