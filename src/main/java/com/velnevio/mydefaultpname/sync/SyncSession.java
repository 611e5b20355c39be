/*
 * Posts queued requests to the event's sync endpoint on one shared background thread. The URL is
 * fixed when the session is built, so a changed server setting needs a new session. A request
 * leaves the queue only after a 200 response. The first failure ends the pass and leaves that
 * request and the rest queued.
 */
package com.velnevio.mydefaultpname.sync;

import android.content.Context;
import android.preference.PreferenceManager;

import com.velnevio.mydefaultpname.event.ExpoSession;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class SyncSession {

	/**
	 * Because one static thread serves every session, sends run one at a time in the order they
	 * were submitted.
	 */
	private static final ExecutorService SENDER = Executors.newSingleThreadExecutor();

	private final String url;

	public SyncSession(final Context context, final ExpoSession session) {
		// With eventId 42 and no server setting, the path becomes /events/42/sync on the default
		// local server.
		this.url = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("eventServerUrl", "http://localhost:8765") + "/events/" + session.getEventId() + "/sync";
	}

	public Future<?> send(final SyncQueue queue) {
		return SENDER.submit(() -> {
			// Iterates a snapshot taken when the pass starts; requests added meanwhile wait for
			// the next send.
			for (String request : queue.getRequests()) {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(this.url).openConnection();
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					try (OutputStream out = connection.getOutputStream()) {
						// The encoded query is sent as the POST body, not as part of the URL.
						out.write(request.getBytes(StandardCharsets.UTF_8));
					}
					int status = connection.getResponseCode();
					connection.disconnect();
					if (status != HttpURLConnection.HTTP_OK) {
						return;
					}
					queue.remove(request);
				} catch (IOException e) {
					return;
				}
			}
		});
	}
}
