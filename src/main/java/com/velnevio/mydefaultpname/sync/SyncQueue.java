/*
 * Persists pending sync requests in a private preferences file as newline-joined encoded query
 * strings. add and remove rewrite the whole list while holding a lock on the class, so changes
 * from the UI and from the sender thread do not overwrite each other. getRequests reads without
 * taking that lock.
 */
package com.velnevio.mydefaultpname.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SyncQueue {

	private final SharedPreferences store;

	public SyncQueue(final Context context) {
		this.store = context.getSharedPreferences("syncQueue", Context.MODE_PRIVATE);
	}

	public void add(final String accountId, final String boothId, final String flag, final String value) {
		// Example: a7, 1, bookmarked and 1 encode to
		// accountId=a7&boothId=1&flag=bookmarked&value=1; the encoding turns any newline into an
		// escape, so it cannot split a stored entry.
		String request = new Uri.Builder().appendQueryParameter("accountId", accountId)
				.appendQueryParameter("boothId", boothId).appendQueryParameter("flag", flag)
				.appendQueryParameter("value", value).build().getEncodedQuery();
		synchronized (SyncQueue.class) {
			List<String> requests = getRequests();
			requests.add(request);
			write(requests);
		}
	}

	public void remove(final String request) {
		synchronized (SyncQueue.class) {
			List<String> requests = getRequests();
			// Removes only the first equal entry, so a request queued twice stays queued once.
			requests.remove(request);
			write(requests);
		}
	}

	public List<String> getRequests() {
		String requests = this.store.getString("requests", "");
		// An empty stored string is treated as an empty queue, because split would otherwise
		// return one empty entry.
		return requests.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(requests.split("\n")));
	}

	private void write(final List<String> requests) {
		// commit writes synchronously, so the change is stored before the lock is released.
		this.store.edit().putString("requests", String.join("\n", requests)).commit();
	}
}
