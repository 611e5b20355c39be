/*
 * Reads display settings from the shared preferences on every call. Browse mode defaults to "1"
 * and showExBooths defaults to true.
 */
package com.velnevio.mydefaultpname.event;

import android.content.SharedPreferences;

public final class ExpoConfig {

	private final SharedPreferences settings;

	public ExpoConfig(final SharedPreferences settings) {
		this.settings = settings;
	}

	public String getExpoBrowseByImages() {
		return this.settings.getString("expoBrowseByImages", "1");
	}

	public boolean showExBooths() {
		return this.settings.getBoolean("showExBooths", true);
	}
}
