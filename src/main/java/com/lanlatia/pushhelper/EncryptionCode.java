/*
 * Encrypts a UTF-8 string with AES in CBC mode under a fixed key and IV, and renders bytes as
 * lowercase hex text. The two methods are independent, so a caller that needs text hex-encodes the
 * result of encrypt itself.
 */
package com.lanlatia.pushhelper;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the requests that ExcutionClass posts; the ad-settings server holds the same
 * key and IV.
 */
public class EncryptionCode {

	static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	/**
	 * Each of these strings is 16 ASCII characters, so it is 16 bytes in UTF-8: a 16-byte AES key
	 * and the 16-byte IV that CBC requires.
	 */
	static final String KEY = "mivivelAdsKey016";
	static final String IV = "lanlatiaPushIv16";

	public byte[] encrypt(String text) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"),
				new IvParameterSpec(IV.getBytes("UTF-8")));
		// PKCS5 padding always fills the last block, so the output is a whole number of 16-byte
		// blocks: 20 input bytes give 32, and 16 give 32.
		return cipher.doFinal(text.getBytes("UTF-8"));
	}

	public static String bytesToHex(byte[] data) {
		StringBuilder hex = new StringBuilder(data.length * 2);
		for (byte b : data) {
			// The high nibble comes first and each is masked with 0xF, which drops sign extension,
			// so byte -1 (0xFF) becomes "ff" and 0x0A becomes "0a".
			hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
		}
		return hex.toString();
	}
}
