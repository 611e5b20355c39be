/*
 * Test helpers that build a booth from id, name, number and sort key, edit the app's default
 * preferences, return the ListView an activity set as its content, and poll until a condition
 * holds.
 */
package com.velnevio.mydefaultpname;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ListView;

import com.velnevio.mydefaultpname.booths.BoothData;

import java.util.function.BooleanSupplier;

public final class Booths {

	public static BoothData booth(final String id, final String name, final String number, final String nameSort) {
		BoothData booth = new BoothData();
		booth.boothId = id;
		booth.companyName = name;
		booth.companyBoothNumber = number;
		booth.nameSort = nameSort;
		return booth;
	}

	public static SharedPreferences.Editor settings() {
		return PreferenceManager.getDefaultSharedPreferences(EventScribeApplication.getAppContext()).edit();
	}

	public static ListView list(final Activity activity) {
		// Assumes the activity set the ListView directly as its only content child, as
		// BoothListActivity does.
		return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	public static boolean await(final BooleanSupplier condition) throws InterruptedException {
		// Polls up to 500 times, running pending main-looper tasks and sleeping 10 ms each time,
		// so it gives up after roughly five seconds; image loads and sync posts finish on other
		// threads and need the looper to advance.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return condition.getAsBoolean();
	}
}
