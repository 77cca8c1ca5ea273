package com.lanlatia.pushhelper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.mivivel.meditationbanner.ApplicationConstantAppMeditation;

public class Util {

	private Context _context;

	/* Initializing Service Context */
	public Util(Context _myContext) {
		_context = _myContext;
	}

	/* Returns true if a network connection is available */
	public boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) _context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// True only when an active network exists and is connected.
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni != null && ni.isConnected())
			return true;
		return false;
	}

	/* Return Packages Name */
	public String getPackageName() {
		return _context.getPackageName();
	}

	/* Return Countries Code */
	public String getCountryCode() {
		TelephonyManager telephonyManager = (TelephonyManager) _context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// This is the SIM's country ISO code, which can be empty without a SIM.
		return telephonyManager.getSimCountryIso();
	}

    public static void sendLog(String referencename, String message) {
		// Logging follows isLog, which ParseJson sets from the server reply.
		if (ApplicationConstantAppMeditation.isLog)
			Log.i("hellomeditation", "Reference Name "+referencename+" !!Message " + message);
	}

}
