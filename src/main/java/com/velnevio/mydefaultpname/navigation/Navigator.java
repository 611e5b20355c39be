/*
 * Sends the refresh broadcast carrying the event id. setPackage limits delivery to this app's own
 * receivers, such as the one in BoothListActivity.
 */
package com.velnevio.mydefaultpname.navigation;

import android.content.Context;
import android.content.Intent;

public final class Navigator {

	public static final String ACTION_REFRESH = "com.velnevio.mydefaultpname.REFRESH";

	public static void refresh(final Context context, final String eventId) {
		context.sendBroadcast(new Intent(ACTION_REFRESH).setPackage(context.getPackageName()).putExtra("eventId", eventId));
	}
}
