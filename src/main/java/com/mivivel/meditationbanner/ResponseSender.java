/*
 * An AsyncTask that, off the main thread, passes the ad network's name to
 * ParseJson.parseJsonForResponse when Util reports a connection. Any exception is passed to
 * Util.sendLog rather than thrown, and the task returns nothing.
 */
package com.mivivel.meditationbanner;

import android.content.Context;
import android.os.AsyncTask;

import com.lanlatia.pushhelper.ParseJson;
import com.lanlatia.pushhelper.Util;

/**
 * Reports in the background which ad network showed an ad, when a network is up.
 */
public class ResponseSender extends AsyncTask<Void, Void, Void> {

    private Util _util;

    private ParseJson _parseJsonResponse;

    private String _network;

    public ResponseSender(Context _tempContext, String _network) {
        this._network = _network;
        // With a null context both helpers stay null; doInBackground then fails at the connection
        // check, the catch block logs it, and nothing is sent.
        if (_tempContext != null) {
            this._util = new Util(_tempContext);
            this._parseJsonResponse = new ParseJson(_tempContext);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // Offline, the report is skipped, and nothing here keeps it to retry later.
            if (_util.isNetworkConnected()) {
                this._parseJsonResponse.parseJsonForResponse(_network);
            }
        } catch (Exception e) {
            Util.sendLog("ResponseSender", " Do In Background For Response" + e);
        }
        return null;
    }
}
