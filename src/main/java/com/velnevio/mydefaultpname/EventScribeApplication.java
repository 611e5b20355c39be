/*
 * Keeps the running Application in a static field so code without a Context can reach it, and
 * builds account details from the stored "accountId" setting.
 */
package com.velnevio.mydefaultpname;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import com.velnevio.mydefaultpname.account.AccountDetails;

public class EventScribeApplication extends Application {

	private static EventScribeApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static Context getAppContext() {
		return instance;
	}

	public static AccountDetails getAccountDetails() {
		// Reads the default preferences on every call, so a missing "accountId" yields an
		// AccountDetails holding null; it relies on onCreate having set instance first.
		return new AccountDetails(PreferenceManager.getDefaultSharedPreferences(instance).getString("accountId", null));
	}
}
