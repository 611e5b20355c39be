/*
 * Thin view over the default shared preferences that provides the event id, an ExpoConfig over the
 * same preferences, and the account. Nothing is cached, so each getter sees the latest committed
 * values, and getEventId returns null when no event is stored.
 */
package com.velnevio.mydefaultpname.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetails;

public final class ExpoSession {

	private final SharedPreferences settings;

	public ExpoSession(final Context context) {
		this.settings = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public String getEventId() {
		return this.settings.getString("eventId", null);
	}

	public ExpoConfig getConfig() {
		return new ExpoConfig(this.settings);
	}

	public AccountDetails getAccount() {
		return EventScribeApplication.getAccountDetails();
	}
}
