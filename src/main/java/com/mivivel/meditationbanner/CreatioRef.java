/*
 * Prepares ads at app start: the constructor stores a StartApp ad object in a static field and
 * begins loading it. Running the task calls ParseJson.parseJSONForAppType in the background when
 * the network is up. The setters write ad ids and a wallpaper flag into MyPreference, and
 * callExitAds later hands the back press to the stored StartApp object.
 */
package com.mivivel.meditationbanner;

import android.content.Context;
import android.os.AsyncTask;

import com.lanlatia.pushhelper.ParseJson;
import com.lanlatia.pushhelper.Util;
import com.startapp.android.publish.StartAppAd;

public class CreatioRef extends AsyncTask<Void, Void, Void> {

    private Util _util;

    private ParseJson _parsejsonCreatioRef;

    private MyPreference _prefer;

    private static StartAppAd _startAppAdRef = null;

    //Constructor
    public CreatioRef(Context _tempContext) {
        // The static field is cleared first, so a CreatioRef built with a null context leaves
        // callExitAds with no ad object.
        this._startAppAdRef = null;
        if (_tempContext != null) {
            this._util = new Util(_tempContext);
            this._parsejsonCreatioRef = new ParseJson(_tempContext);
            this._prefer = new MyPreference(_tempContext);
            StartAppAd.init(_tempContext, "YOUR_STARTAPP_DEVELOPER_ID", _prefer.getStartAppId());
            this._startAppAdRef = new StartAppAd(_tempContext);
            this._startAppAdRef.loadAd();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // Runs off the main thread; network state is checked here and any exception is only
            // logged.
            if (_util.isNetworkConnected()) {
                this._parsejsonCreatioRef.parseJSONForAppType();
            }
        } catch (Exception e) {
            Util.sendLog("CreatioRef", " Do In Background For Get AddType" + e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        Util.sendLog("CreatioRef", "OnPostExcute Call");
    }

    public void setAdMobIntrestiralId(String adMobAppId) {
        if (adMobAppId != null) {
            _prefer.setAdmobId(adMobAppId);
        }
    }

    public void setStartAppId(String startAppId) {
        if (startAppId != null) {
            _prefer.setStartAppId(startAppId);
        }
    }

    public void isCommonLiveWallpaper(Boolean _value) {
        if (_value != null) {
            _prefer.setCommonLiveWallpaperStatus(_value);
        }
    }

    public static void callExitAds() {
        try {
            // Uses the ad from the most recent CreatioRef; a null reference throws inside the try
            // and is only logged.
            _startAppAdRef.onBackPressed();
        } catch (Exception e) {
            Util.sendLog("MiviVelInit", " Call StartApp On Exit" + e.getMessage());
        }
    }
}
