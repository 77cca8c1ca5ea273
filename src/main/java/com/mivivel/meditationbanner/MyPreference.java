/*
 * Wraps one private SharedPreferences file holding provider types per ad position, the back-exit
 * setting, ad ids, the last ad position and a wallpaper flag. Each setter writes through a single
 * shared editor and commits synchronously. Each getter returns a fixed default when the key is
 * absent.
 */
package com.mivivel.meditationbanner;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreference {

    private SharedPreferences _sharedPrefs;

    private SharedPreferences.Editor _prefsEditor;


    private final String startAppIdString = "startappId_string";

    private final String admobIdString = "appnextId_string";

    private final String APP_SHARED_PREFS = "mystorage";

    private final String addTypeOnStart = "addtypeonstart";

    private final String addTypeOnEnd = "addtypeonend";

    private final String addTypeOnGift = "addtypeongift";

    private final String addTypeOnBackExit = "addtypeonbackexit";

    private final String addPosition = "adposition";

    private final String isCommonLiveWallpaperString = "commonlivewallpaper";


    public MyPreference(Context context) {

        this._sharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);

        // One editor is reused by every setter; commit writes all pending edits on it, not only
        // the current key.
        this._prefsEditor = _sharedPrefs.edit();

    }

    public void setAddTypeOnStart(String onStart) {

        this._prefsEditor.putString(addTypeOnStart, onStart);

        this._prefsEditor.commit();
    }

    public String getAddTypeOnStart() {

        // Default "startapp" makes CallIntrestitial.valueOfAds choose StartApp for this position
        // until another value is stored.
        return this._sharedPrefs.getString(addTypeOnStart, "startapp");
    }

    public void setAddTypeOnGift(String onGift) {

        this._prefsEditor.putString(addTypeOnGift, onGift);

        this._prefsEditor.commit();
    }

    public String getAddTypeOnGift() {

        return this._sharedPrefs.getString(addTypeOnGift, "startapp");
    }


    public void setAddTypeOnEnd(String onEnd) {

        this._prefsEditor.putString(addTypeOnEnd, onEnd);

        this._prefsEditor.commit();
    }

    public String getAddTypeOnEnd() {

        return this._sharedPrefs.getString(addTypeOnEnd, "startapp");
    }

    public void setAddTypeOnBackExit(String onBackExit) {

        this._prefsEditor.putString(addTypeOnBackExit, onBackExit);

        this._prefsEditor.commit();
    }

    public String getAddTypeOnBackExit() {

        // Default "false" is not "0", so MiviVelInit.callFullScreenAdsOnExit finishes the activity
        // instead of showing an exit ad until "0" is stored.
        return this._sharedPrefs.getString(addTypeOnBackExit, "false");
    }

    public String getStartAppId() {

        return this._sharedPrefs.getString(startAppIdString, "YOUR_STARTAPP_APP_ID");
    }

    public void setStartAppId(String _startappId) {

        this._prefsEditor.putString(startAppIdString, _startappId);

        this._prefsEditor.commit();
    }

    public String getAdMobId() {

        // Renaming this key would lose ids already stored under it.
        return this._sharedPrefs.getString(admobIdString, "YOUR_ADMOB_INTERSTITIAL_ID");
    }

    public void setAdmobId(String adMobId) {
        // A null id writes nothing but commit still runs, so the previously stored id is kept.
        if (adMobId != null) {
            this._prefsEditor.putString(admobIdString, adMobId);
        }
        this._prefsEditor.commit();
    }

    public String getAdPosition() {
        return this._sharedPrefs.getString(addPosition, "start");
    }


    public void setAdPosition(String adPosition) {
        if (adPosition != null) {
            this._prefsEditor.putString(addPosition, adPosition);
            this._prefsEditor.commit();
        } else {
            // A null position is stored as "start", the same value getAdPosition returns when the
            // key is absent.
            this._prefsEditor.putString(addPosition, "start");
            this._prefsEditor.commit();
        }
    }

    public void setCommonLiveWallpaperStatus(Boolean check) {
        // The Boolean is unboxed for putBoolean; CreatioRef.isCommonLiveWallpaper only passes
        // non-null values.
        this._prefsEditor.putBoolean(isCommonLiveWallpaperString, check);
        this._prefsEditor.commit();
    }

    public Boolean getCommonLiveWallpaperStatus() {

        return this._sharedPrefs.getBoolean(isCommonLiveWallpaperString, false);
    }

}
