/*
 * Adapter over the library's process-wide singleton loader. The first instance initialises it with
 * a default configuration, and later instances reuse it. All display overloads lead to one call
 * that passes null for any options or callback that was omitted.
 */
package com.velnevio.mydefaultpname.images;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.velnevio.mydefaultpname.images.listener.ImageCallback;

public final class ImageLoader {

	private final com.nostra13.universalimageloader.core.ImageLoader loader =
			com.nostra13.universalimageloader.core.ImageLoader.getInstance();

	public ImageLoader(final Context context) {
		if (!this.loader.isInited()) {
			// The application context is used so that the singleton's configuration does not hold
			// on to the creating activity.
			this.loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
	}

	public void display(final ImageView view, final String uri) {
		display(view, uri, null, null);
	}

	public void display(final ImageView view, final String uri, final ImageDisplayOptions options) {
		display(view, uri, options, null);
	}

	public void display(final ImageView view, final String uri, final ImageCallback callback) {
		display(view, uri, null, callback);
	}

	public void display(final ImageView view, final String uri, final ImageDisplayOptions options,
			final ImageCallback callback) {
		// Unwraps to null when no options are given; the callback, for example ImageCallback,
		// receives the load events.
		this.loader.displayImage(uri, view, options == null ? null : options.options, callback);
	}

	public void cancel(final ImageView view) {
		this.loader.cancelDisplayTask(view);
	}
}
