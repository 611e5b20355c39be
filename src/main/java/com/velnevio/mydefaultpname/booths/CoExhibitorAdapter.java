/*
 * A BoothListAdapter set up for co-exhibitor rows with its own database and session. The argument
 * that BoothListActivity fills from showExBooths is fixed to false here, so this list ignores that
 * setting.
 */
package com.velnevio.mydefaultpname.booths;

import android.content.Context;

import com.velnevio.ieee2018.R;
import com.velnevio.mydefaultpname.event.ExpoSession;
import com.velnevio.mydefaultpname.images.ImageLoader;

import java.util.List;

public class CoExhibitorAdapter extends BoothListAdapter {

	public CoExhibitorAdapter(final Context context, final List<BoothData> coExhibitors, final ImageLoader imageLoader) {
		super(context, R.layout.sponsor_search_list, coExhibitors, new BoothDatabase(context), 1, false, imageLoader,
				false, false, new ExpoSession(context));
	}
}
