/*
 * Reads the stored event name once, when the helper is created. It later applies that name and the
 * display options to an activity's action bar as a custom TextView title.
 */
package com.velnevio.mydefaultpname.actionbar.factory;

import android.app.ActionBar;
import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.velnevio.ieee2018.R;

public final class ActionBarHelper {

	private final int displayOptions;
	private final String eventName;

	private ActionBarHelper(final int displayOptions, final String eventName) {
		this.displayOptions = displayOptions;
		this.eventName = eventName;
	}

	public static ActionBarHelper create(final int displayOptions, final SharedPreferences settings) {
		// A name saved after this call shows only in helpers created afterwards.
		return new ActionBarHelper(displayOptions, settings.getString("eventName", null));
	}

	public void apply(final Activity activity) {
		ActionBar bar = activity.getActionBar();
		TextView title = new TextView(activity);
		// Falls back to the app name string when no event name is stored.
		title.setText(this.eventName != null ? this.eventName : activity.getString(R.string.app_name));
		bar.setCustomView(title);
		// The custom title view appears only if the options include ActionBar.DISPLAY_SHOW_CUSTOM,
		// which is what BaseActivity passes.
		bar.setDisplayOptions(this.displayOptions);
	}
}
