/*
 * Shows every stored booth in a plain ListView in natural order. It reloads from the database
 * whenever the app's refresh broadcast arrives. The adapter is given the booths list, and load
 * refills that same list object and then notifies. Tapping a row opens the co-exhibitor screen for
 * that booth.
 */
package com.velnevio.mydefaultpname.booths;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.velnevio.ieee2018.R;
import com.velnevio.mydefaultpname.base.BaseActivity;
import com.velnevio.mydefaultpname.navigation.Navigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BoothListActivity extends BaseActivity {

	private final List<BoothData> booths = new ArrayList<>();
	private BoothDatabase boothDatabase;
	private BoothListAdapter adapter;

	private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			load();
		}
	};

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView list = new ListView(this);
		setContentView(list);
		this.boothDatabase = new BoothDatabase(this);
		// load changes the list passed here in place rather than replacing it, so the adapter and
		// the click listener keep indexing the current contents.
		this.adapter = new BoothListAdapter(this, R.layout.booth_list_item, this.booths, this.boothDatabase, 1, true,
				this.imageLoader, getConfig().showExBooths(), false, this.session);
		list.setAdapter(this.adapter);
		list.setOnItemClickListener((parent, view, position, id) -> CoExhibitorActivity.start(this, this.booths.get(position)));
		// RECEIVER_NOT_EXPORTED accepts broadcasts only from this app; Navigator.refresh also
		// addresses its broadcast to this package.
		registerReceiver(this.refreshReceiver, new IntentFilter(Navigator.ACTION_REFRESH), RECEIVER_NOT_EXPORTED);
		load();
	}

	private void load() {
		this.booths.clear();
		// The database returns newly deserialized objects, so every reload replaces all items, not
		// only the changed ones.
		this.booths.addAll(this.boothDatabase.getBooths());
		Collections.sort(this.booths);
		this.adapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate; unregistering before super.onDestroy stops any
		// further reloads during teardown.
		unregisterReceiver(this.refreshReceiver);
		super.onDestroy();
	}
}
