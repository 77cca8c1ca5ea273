/*
 * Sends a request string to a URL as an encrypted form POST and returns the reply body as one
 * string. The request text is encrypted by the instance's EncryptionCode, hex-encoded and
 * URL-encoded. Any exception is logged and swallowed, and the method returns the empty string
 * instead.
 */
package com.lanlatia.pushhelper;

import android.app.Activity;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class ExcutionClass {
	String result;
	Activity activity;
	EncryptionCode encryptionCode = new EncryptionCode();
	String str_new = "";

	public String executeHttpPost(String url, String reqt) throws Exception {
		// This is reset on every call so that a failed request returns "" and not the body from an
		// earlier call on the same instance.
		str_new = "";
		StringBuilder totalStringBuilder = new StringBuilder();
		try {

			// The body is "fName=" followed by the hex of the encrypted request, URL-encoded.
			// setDoOutput makes this a POST.
			String Messagenew = URLEncoder.encode("fName", "UTF-8") + '='
					+ URLEncoder.encode(EncryptionCode.bytesToHex(encryptionCode.encrypt(reqt)), "UTF-8");

			URL sUrl = new URL(url);
			URLConnection uc = sUrl.openConnection();
			uc.setDoOutput(true);

			OutputStreamWriter wout = new OutputStreamWriter(uc.getOutputStream());
			wout.write(Messagenew);
			wout.flush();
			wout.close();
			BufferedReader rd = new BufferedReader(new InputStreamReader(uc.getInputStream()));
			// readLine drops line terminators, so a multi-line reply is joined with no separators.
			while ((result = rd.readLine()) != null) {
				totalStringBuilder.append(result);
			}
			rd.close();
			str_new = totalStringBuilder.toString();

			return str_new;
		} catch (Exception e) {
			Log.i("meditation", "Error On Excution Class" + e.getMessage());
			return str_new;
		}

	}

}
