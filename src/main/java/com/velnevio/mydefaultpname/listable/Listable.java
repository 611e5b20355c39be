/*
 * Base for list rows. Subclasses supply the title, the icon, and the bookmark and visited state.
 * The session and an int of bit flags are fixed at construction.
 */
package com.velnevio.mydefaultpname.listable;

import com.velnevio.mydefaultpname.event.ExpoSession;

public abstract class Listable {

	protected ExpoSession session;
	private final int params;

	public Listable(final ExpoSession session, final int params) {
		this.session = session;
		this.params = params;
	}

	protected final boolean hasFlag(final int flag) {
		// True only if every bit of flag is set in params: with params 3072 (1024|2048),
		// hasFlag(1024) and hasFlag(3072) are true, but hasFlag(8192) is false.
		return (this.params & flag) == flag;
	}

	public abstract String getTitle();

	public abstract int getIconVisibility();

	public abstract String getIconUrl();

	public abstract boolean isIconClickable();

	public abstract boolean isBookmarkable();

	public abstract boolean isBookmarked();

	public abstract void toggleBookmark();

	public abstract boolean isVisitable();

	public abstract boolean isVisited();

	public abstract void toggleVisited();

	public abstract boolean isBrowseByImages();

	public abstract String getExLogo1();

	public abstract String getExLogo2();
}
