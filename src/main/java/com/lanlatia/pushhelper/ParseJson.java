/*
 * Builds XML-style request strings that carry a package name and the SIM country code, posts them
 * through ExcutionClass, and acts on the replies. When the common live wallpaper preference is
 * set, a fixed package name is sent instead of the app's own. parseJSONForAppType reads a JSON
 * array of position/addNetwork pairs into MyPreference ad-type slots and sets the static log flag,
 * and it writes fallback values on any failure. parseJsonForResponse reports an ad network name
 * and only logs what the server replies.
 */
package com.lanlatia.pushhelper;

import android.content.Context;

import com.mivivel.meditationbanner.ApplicationConstantAppMeditation;
import com.mivivel.meditationbanner.MyPreference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseJson {
	private MyPreference _mypref;
	private Util _util;
	String response = null;
	private String appTypeRequest = null;

	public ParseJson(Context _tempContext) {
		_mypref = new MyPreference(_tempContext);
		_util = new Util(_tempContext);
	}

	public void parseJSONForAppType() throws JSONException {
		ExcutionClass exec = new ExcutionClass();

		if (!(_mypref.getCommonLiveWallpaperStatus())) {
			appTypeRequest = "<note>" + "<title>totalCountryNetworkID</title>" + "<packageName>"
					+ _util.getPackageName() + "</packageName>" + "<countryCode>" + _util.getCountryCode()
					+ "</countryCode>" + "</note>";
			Util.sendLog("ParseJson", " Pase App Type Request" + appTypeRequest);

		} else {
			appTypeRequest = "<note>" + "<title>totalCountryNetworkID</title>"
					+ "<packageName>com.commonlivewallpaper.meditation</packageName>" + "<countryCode>"
					+ _util.getCountryCode() + "</countryCode>" + "</note>";
			Util.sendLog("ParseJson", " Pase App Type Request Else" + appTypeRequest);
		}

		try {

			String jsontext = exec.executeHttpPost(ApplicationConstantAppMeditation.appTypeUrl, appTypeRequest);

			Util.sendLog("ParseJson", " Parse App Type Json Text" + jsontext);

			// A failed post returns "", which makes the JSONArray constructor throw, so the catch
			// block's defaults are applied. For example, [{"position":"start","addNetwork":"x"}]
			// stores "x" as the start ad type.
			JSONArray array = new JSONArray(jsontext);
			for (int i = 0; i < array.length(); i++) {
				JSONObject row = array.getJSONObject(i);
				// getString throws when either key is missing, which ends the loop and applies the
				// defaults. Slots stored by earlier rows are overwritten.
				String position = row.getString("position");
				String adNetWork = row.getString("addNetwork");

				if (position != null & adNetWork != null) {

					// matches takes a regex that must match the whole string, so these plain words
					// act as exact comparisons. An unknown position is ignored.
					if (position.matches("start") && adNetWork != null) {
						_mypref.setAddTypeOnStart(adNetWork);
					} else if (position.matches("gift") && adNetWork != null) {
						_mypref.setAddTypeOnGift(adNetWork);
					} else if (position.matches("end") && adNetWork != null) {
						_mypref.setAddTypeOnEnd(adNetWork);
					} else if (position.matches("backexit") && adNetWork != null) {
						_mypref.setAddTypeOnBackExit(adNetWork);
					} else if (position.matches("applog")) {
						// Only the exact text "true" or "false" is parsed, and any other value
						// turns logging off.
						if (adNetWork.matches("true") || adNetWork.matches("false"))
							ApplicationConstantAppMeditation.isLog = Boolean.valueOf(adNetWork);
						else
							ApplicationConstantAppMeditation.isLog = false;

					}

				}
			}

		} catch (Exception e) {
			// Any failure, whether network, parse or missing key, resets all four slots to these
			// fixed fallbacks.
			_mypref.setAddTypeOnStart("startapp");
			_mypref.setAddTypeOnGift("startapp");
			_mypref.setAddTypeOnEnd("startapp");
			_mypref.setAddTypeOnBackExit("404");
			// Logging is switched on here, so the failure message on the next line is always
			// written.
			ApplicationConstantAppMeditation.isLog =true;
			Util.sendLog("ParseJson", " Parse Json In App Type" + e.getMessage());
		}

	}

	public void parseJsonForResponse(String _addsInformation) {
		ExcutionClass exec = new ExcutionClass();
		if (!(_mypref.getCommonLiveWallpaperStatus())) {
			response = "<note>" + "<title>respCounter</title>" + "<packageName>" + _util.getPackageName()
					+ "</packageName>" + "<addNetwork>" + _addsInformation + "</addNetwork>" + "<countryCode>"
					+ _util.getCountryCode() + "</countryCode>" + "</note>";
		} else {
			response = "<note>" + "<title>respCounter</title>"
					+ "<packageName>com.commonlivewallpaper.meditation</packageName>" + "<addNetwork>"
					+ _addsInformation + "</addNetwork>" + "<countryCode>" + _util.getCountryCode() + "</countryCode>"
					+ "</note>";

		}
		response = response.trim();
		Util.sendLog("AppTypeRequest", " Request" + response);

		try {

			String jsontext = exec.executeHttpPost(ApplicationConstantAppMeditation.forResponse, response);
			// The reply only decides which message is logged, and nothing is stored from it.
			if (jsontext != null && jsontext.contains("done")) {
				Util.sendLog("ParseJsonForResponse", " Response" + jsontext);

			} else
				Util.sendLog("ParseJsonForResponse", " Else Response" + jsontext);

		} catch (Exception e) {
			Util.sendLog("ParseJsonForResponse", " Response Exception" + e.getMessage());
		}
	}

}
