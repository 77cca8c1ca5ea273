/*
 * Stores text typed into a libGDX text input dialog as the user name through a new
 * SharedPreference, and cancelling does nothing.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.Input;

public class UserTextInputListener implements Input.TextInputListener {
	private SharedPreference settingCls;

	@Override
	public void input(String text) {

		settingCls = new SharedPreference();
		settingCls.setUserName(text);

	}

	@Override
	public void canceled() {
	}
}
