/*
 * Base for the screens. onCreate builds a session and an image loader from this activity, lets
 * setupActionBar choose the action bar helper, and applies that helper at once. setContentLayout
 * binds annotated views through ButterKnife, and onDestroy releases that binding.
 */
package com.velnevio.mydefaultpname.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnevio.mydefaultpname.actionbar.factory.ActionBarHelper;
import com.velnevio.mydefaultpname.event.ExpoConfig;
import com.velnevio.mydefaultpname.event.ExpoSession;
import com.velnevio.mydefaultpname.images.ImageLoader;

public abstract class BaseActivity extends Activity {

	protected ExpoSession session;
	protected ImageLoader imageLoader;
	protected ActionBarHelper actionBar;
	private Unbinder unbinder;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.session = new ExpoSession(this);
		this.imageLoader = new ImageLoader(this);
		// An override of setupActionBar must assign actionBar, because apply is called on it on
		// the very next line.
		setupActionBar();
		this.actionBar.apply(this);
	}

	protected void setupActionBar() {
		this.actionBar = ActionBarHelper.create(ActionBar.DISPLAY_SHOW_CUSTOM, getSettings());
	}

	protected SharedPreferences getSettings() {
		return PreferenceManager.getDefaultSharedPreferences(this);
	}

	protected ExpoConfig getConfig() {
		return this.session.getConfig();
	}

	protected void setContentLayout(final int layoutId) {
		setContentView(layoutId);
		// Binding has to follow setContentView so that the views being bound already exist.
		this.unbinder = ButterKnife.bind(this);
	}

	@Override
	protected void onDestroy() {
		// Activities that call setContentView directly, such as BoothListActivity, never bind, so
		// unbinder stays null for them.
		if (this.unbinder != null) {
			this.unbinder.unbind();
		}
		super.onDestroy();
	}
}
