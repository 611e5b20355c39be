/*
 * Image loader URIs for the two bookmark icons, each built by joining the drawable scheme to a
 * resource id.
 */
package com.velnevio.mydefaultpname.utils.constants;

import com.velnevio.ieee2018.R;

public final class BookmarkIcons {
	public static final String BOOKMARKED = "drawable://" + R.drawable.bookmarked;
	public static final String NOT_BOOKMARKED = "drawable://" + R.drawable.not_bookmarked;
}
