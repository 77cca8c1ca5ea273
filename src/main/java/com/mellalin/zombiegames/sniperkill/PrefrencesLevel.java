/*
 * Holds level, theme, character, help and other flags in the libGDX preference store named zombie,
 * flushing after each write. When nothing is stored, boolean getters default to true and theme and
 * character default to 1.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PrefrencesLevel {
	static int counter = 0;
	static boolean gethelpbool;
	Preferences pref;
	int firstScore;
	int secondScore;
	int thirdScore;
	public PrefrencesLevel() {
		pref = Gdx.app.getPreferences("zombie");
	}

	public void setLevelInApp(boolean setLevel11InApp) {
		pref.putBoolean("Level11InApp", setLevel11InApp);
		pref.flush();
	}

	public boolean getLevelInApp() {
		// Because the default is true, the flag reads as set until false is written.
		return (pref.getBoolean("Level11InApp", true));
	}

	public void setUserName(String userName) {
		pref.putString("UserName", userName);
		pref.flush();
	}

	public String getUserName() {
		// The name is kept under UserName in this store, apart from the USER_NAME key used
		// elsewhere, and it defaults to an empty string.
		return (pref.getString("UserName", ""));
	}

	public void setTheme(int theme) {
		pref.putInteger("Theme", theme);
		pref.flush();
	}

	public int getTheme() {
		return pref.getInteger("Theme", 1);
	}

	public void setCharacter(int character) {
		pref.putInteger("Character", character);
		pref.flush();
	}

	public int getCharacter() {
		return pref.getInteger("Character", 1);
	}

	public void setheyZap(boolean heyZap) {

		pref.putBoolean("heyZap", heyZap);
		pref.flush();
	}

	public boolean getheyZap() {

		return (pref.getBoolean("heyZap", true));
	}

	public void setShowHelp(boolean ShowHelp) {

		pref.putBoolean("ShowHelp", ShowHelp);
		pref.flush();
	}

	public boolean getShowHelp() {

		return (pref.getBoolean("ShowHelp", true));
	}


}
