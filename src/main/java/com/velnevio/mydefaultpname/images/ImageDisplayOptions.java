/*
 * Wraps the image library's DisplayImageOptions so that callers build options through this
 * builder. ImageLoader reads the package-private options field and hands it to the library.
 */
package com.velnevio.mydefaultpname.images;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class ImageDisplayOptions {

	final DisplayImageOptions options;

	private ImageDisplayOptions(final DisplayImageOptions options) {
		this.options = options;
	}

	public static final class Builder {

		private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

		public Builder cacheInMemory(final boolean cache) {
			this.builder.cacheInMemory(cache);
			return this;
		}

		public Builder cacheOnDisk(final boolean cache) {
			this.builder.cacheOnDisk(cache);
			return this;
		}

		public Builder applyDefaults() {
			// Only turns on EXIF handling so that images follow their orientation tag; caching is
			// left to the other builder calls.
			this.builder.considerExifParams(true);
			return this;
		}

		public ImageDisplayOptions build() {
			return new ImageDisplayOptions(this.builder.build());
		}
	}
}
