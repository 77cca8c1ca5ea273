/*
 * Serves as the entry point an app calls to show ads at named positions and on back-exit, and to
 * read or clear the shared shown-status flag. Each full-screen request goes to one
 * CallIntrestitial, whose fields persist between calls. callAppExit raises the global flag that
 * stops later received ads from being shown.
 */
package com.mivivel.meditationbanner;

import android.app.Activity;
import android.content.Context;

import com.lanlatia.pushhelper.Util;

public class MiviVelInit {

    private MyPreference _myprefer;

    private CallIntrestitial _callIntrestiail;

    private Context _context;

    private Activity _activity;

    private Util _utilObj;

    public MiviVelInit(Context _tempContext, Activity _tempActivity) {
        if (_tempContext != null && _tempActivity != null) {
            this._context = _tempContext;
            this._activity = _tempActivity;
            this._myprefer = new MyPreference(_tempContext);
            this._callIntrestiail = new CallIntrestitial();
            this._utilObj = new Util(_tempContext);
        }
        // Reset even when the arguments are null, so a new instance re-enables ad display after
        // callAppExit.
        ApplicationConstantAppMeditation.isAppExit = false;
    }


    public void callForAdType(String adpositon) {
        try {
            _myprefer.setAdPosition(adpositon);
            Util.sendLog("MiviVelInit", " Call For Ad Type Method Position" + adpositon);
            Util.sendLog("MiviVelInit", " Call For Ad Type Method Activity" + this._activity);
            Util.sendLog("MiviVelInit", " Call For Ad Type Method Context" + this._context);
            _callIntrestiail.callFullScreenAds(adpositon, this._activity, this._context);
        } catch (Exception e) {
            Util.sendLog("MiviVelInit", " Call For Ad Type Method Exception" + e.getMessage());
        }
    }

    public void callFullScreenAdsOnExit(Activity _activity) {
        try {
            // matches("0") needs the stored value to be exactly "0"; the default "false" fails, so
            // the activity is finished. On the ad path the activity is not finished here.
            if (_myprefer.getAddTypeOnBackExit().matches("0") && _utilObj.isNetworkConnected()) {
                CreatioRef.callExitAds();
                new ResponseSender(this._context, "startappexit").execute();
                Util.sendLog("MiviVelInit", " Call StartApp On Exit With Value" + _myprefer.getAddTypeOnBackExit());
            } else {
                Util.sendLog("MiviVelInit", "Activity Finish" + _myprefer.getAddTypeOnBackExit());
                _activity.finish();
            }
        } catch (Exception e) {
            Util.sendLog("MiviVelInit", " Call Exit Ads Excpetion" + e.getMessage());
        }
    }

    public Boolean isAdsShowStatus() {
        return ApplicationConstantAppMeditation.isShowStatusBool;
    }

    /**
     * Clears the flag CallIntrestitial sets after an ad is shown.
     */
    public void setAdsShowStatus() {
        ApplicationConstantAppMeditation.isShowStatusBool = false;
    }

    public void callAppExit() {
        ApplicationConstantAppMeditation.isAppExit = true;
    }
}
