/*
 * Shows one full-screen ad for a named position, picking StartApp or AdMob by the provider type
 * stored in preferences for that position. callFullScreenAds records the activity, context and
 * preferences, then starts one provider. When a provider reports no ad, its failure callback
 * starts the other, so the two fall back to each other. When an ad arrives and the shared exit
 * flag is not raised, the ad is shown, a ResponseSender reports the provider name, and the shared
 * shown-status flag is set.
 */
package com.mivivel.meditationbanner;

import android.app.Activity;
import android.content.Context;

import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.lanlatia.pushhelper.Util;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

public class CallIntrestitial implements AdListener {

    private final String startappdeveloperId = "YOUR_STARTAPP_DEVELOPER_ID";

    private InterstitialAd interstitial;

    private Context _contextMain;

    private Activity _activityMain;

    private MyPreference _myPreference;

    //StartApp
    private StartAppAd startAppAd;

    /**
     * Does nothing when any argument is null or there is no network; if the stored type contains
     * neither "startapp" nor "admob", no ad is requested.
     */
    public void callFullScreenAds(String adnameTemp, Activity _actTemp, Context _contextTemp) {
        if (adnameTemp != null && _actTemp != null && _contextTemp != null) {
            this._contextMain = _contextTemp;
            this._myPreference = new MyPreference(_contextTemp);
            this._activityMain = _actTemp;
            if (isNetworkConnected()) {
                if (valueOfAds(adnameTemp).contains("startapp")) {
                    callStartAppFullScreen(_actTemp, startappdeveloperId, _myPreference.getStartAppId());
                    Util.sendLog("CallIntrestitial", " StartApp Ads Call");
                } else if (valueOfAds(adnameTemp).contains("admob")) {
                    callAdMob(_contextTemp, _actTemp);
                    Util.sendLog("CallIntrestitial", " Admob Ads Call");
                }
            }
        }
    }

    void callAdMob(Context _context, Activity _activity) {
        // The interstitial field is replaced on each call, and onReceiveAd compares against it so
        // only the latest AdMob ad is shown.
        this.interstitial = new InterstitialAd(_activity, _myPreference.getAdMobId());
        AdRequest adRequest = new AdRequest();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(this);
    }

    void callStartAppFullScreen(Activity _act, String developerid, String appId) {
        try {
            // An exception thrown during setup is caught below and only logged, so no AdMob
            // fallback runs in that case.
            StartAppAd.init(_act, developerid, appId);
            startAppAd = new StartAppAd(_act);
            startAppAd.loadAd(new AdEventListener() {

                @Override
                public void onReceiveAd(Ad ad) {
                    // Checked when the ad arrives, not when it was requested, so an exit signalled
                    // while loading suppresses display.
                    if (!ApplicationConstantAppMeditation.isAppExit) {
                        startAppAd.showAd(new AdDisplayListener() {
                            @Override
                            public void adHidden(Ad ad) {
                            }

                            @Override
                            public void adDisplayed(Ad ad) {
                                new ResponseSender(_contextMain, "startapp").execute();
                                // Raised only once the ad is actually displayed;
                                // MiviVelInit.setAdsShowStatus clears it.
                                ApplicationConstantAppMeditation.isShowStatusBool = true;
                            }
                        });
                    }
                }

                // Fall back to AdMob when StartApp has no ad
                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    callAdMob(_contextMain, _activityMain);
                }
            });
        } catch (Exception e) {
            Util.sendLog("CallIntrestitial", "Call StartApp Full Screen" + e.getMessage());
        }
    }

    private String valueOfAds(String _ads) {
        Util.sendLog("CallIntrestitial", "Value Of Ad Type" + _ads);
        if (_ads != null) {
            try {
                // String.matches needs the whole string to equal the pattern, so "start" picks the
                // start setting but "starting" does not; any other position, such as "exit", falls
                // to "startapp".
                return (_ads.matches("start")) ? _myPreference.getAddTypeOnStart() : (_ads.matches("end")) ? _myPreference.getAddTypeOnEnd() : (_ads.matches("gift")) ? _myPreference.getAddTypeOnGift() : "startapp";
            } catch (Exception e) {
                Util.sendLog("CallIntrestitial", "Value Of Ad Type Exception" + e.getMessage());
            }
        }
        // Reached for a null position or when a preference read throws; the default sends the
        // request to StartApp.
        return "startapp";
    }

    @Override
    public void onDismissScreen(com.google.ads.Ad arg0) {
    }

    // Fall back to StartApp when AdMob has no ad
    @Override
    public void onFailedToReceiveAd(com.google.ads.Ad ad, AdRequest.ErrorCode errorCode) {
        callStartAppFullScreen(_activityMain, startappdeveloperId, _myPreference.getStartAppId());
    }

    @Override
    public void onLeaveApplication(com.google.ads.Ad arg0) {
    }

    @Override
    public void onPresentScreen(com.google.ads.Ad arg0) {
    }

    @Override
    public void onReceiveAd(com.google.ads.Ad ads) {
        Util.sendLog("CallIntrestitial", "Admob Recived Call");
        // Ignores ads from any other InterstitialAd object and shows nothing once callAppExit has
        // raised the exit flag.
        if (ads == interstitial && !ApplicationConstantAppMeditation.isAppExit) {
            Util.sendLog("CallIntrestitial", "Admob Recived Call InsIDE");
            interstitial.show();
            new ResponseSender(_contextMain, "admob").execute();
            ApplicationConstantAppMeditation.isShowStatusBool = true;
        }
    }

    private boolean isNetworkConnected() {
        return new Util(_contextMain).isNetworkConnected();
    }

}
