/*
 * Opens the co-exhibitor screen for the tapped row. The booth is taken from the adapter by
 * position rather than from the clicked view, so position must index the adapter's items.
 */
package com.velnevio.mydefaultpname.booths;

import android.view.View;
import android.widget.AdapterView;

public final class CoExhibitorItemClickListener implements AdapterView.OnItemClickListener {

	private final CoExhibitorActivity activity;
	private final CoExhibitorAdapter adapter;

	public CoExhibitorItemClickListener(final CoExhibitorActivity activity, final CoExhibitorAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		CoExhibitorActivity.start(this.activity, (BoothData) this.adapter.getItem(position));
	}
}
