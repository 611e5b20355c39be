/*
 * Wraps one BoothData as a Listable, so generic list code can show a booth and toggle its bookmark
 * and visited state. The params bits given to the base class, tested with hasFlag, pick the title
 * format and whether the icon is clickable. Each toggle builds a new BoothDatabase, reloads the
 * booth from it, flips the flag, saves it, runs a sync task with the session's account and
 * refreshes the session's event through Navigator.
 */
package com.velnevio.mydefaultpname.booths;

import android.view.View;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.event.ExpoSession;
import com.velnevio.mydefaultpname.listable.Listable;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.sync.SyncQueue;
import com.velnevio.mydefaultpname.sync.SyncSession;
import com.velnevio.mydefaultpname.utils.StringUtils;

public final class BoothListItem extends Listable {
	
	// The object we are wrapping.
	private BoothData booth = null;
	
	/**
	 * Creates a new BoothListItem that wraps a single BoothData object.
	 */
	public BoothListItem(BoothData booth, ExpoSession session, int params) {
		super(session, params);
		
		this.booth = booth;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.velnevio.mydefaultpname.listable.Listable#getTitle()
	 */
	@Override
	public final String getTitle() {
		// The flags are checked in order 1024, 2048, 8192, and the first one set wins. With name
		// "Hall" and number "101", 1024 gives "Hall (101)" and 2048 gives "(101) Hall". 8192 gives
		// "Hall (Booth 101)", but only when the number is non-empty. Otherwise the result is
		// "Hall".
		if (hasFlag(1024)) {
			return booth.getCompanyName()+" ("+booth.getCompanyBoothNumber()+")";
		} else
		if (hasFlag(2048)) {
			return "("+booth.getCompanyBoothNumber()+") "+booth.getCompanyName();
		} else
		if (hasFlag(8192) && StringUtils.isNotEmpty(booth.getCompanyBoothNumber())) {
			return String.format("%s (Booth %s)", booth.getCompanyName(), booth.getCompanyBoothNumber());
		} else {
			return booth.getCompanyName();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.velnevio.mydefaultpname.listable.Listable#getIconVisibility()
	 */
	@Override
	public final int getIconVisibility() {
		if (booth.hasLogo()) {
			return View.VISIBLE;
		} else {
			return View.GONE;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.velnevio.mydefaultpname.listable.Listable#getIconUrl()
	 */
	@Override
	public final String getIconUrl() {
		return booth.getBitmapURL();
	}

	/*
	 * (non-Javadoc)
	 * @see com.velnevio.mydefaultpname.listable.Listable#isIconClickable()
	 */
	@Override
	public final boolean isIconClickable() {
		// Clickable only when the booth has a logo and flag 67108864 is not set.
		return (booth.hasLogo()&&!hasFlag(67108864));
	}

	/*
	 * (non-Javadoc)
	 * @see com.velnevio.mydefaultpname.listable.Listable#isBookmarkable()
	 */
	@Override
	public final boolean isBookmarkable() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see com.velnevio.mydefaultpname.listable.Listable#isBookmarked()
	 */
	@Override
	public final boolean isBookmarked() {
		return StringUtils.isTrue(booth.getBookmarked());
	}

	/*
	 * (non-Javadoc)
	 * @see com.velnevio.mydefaultpname.listable.Listable#toggleBookmark()
	 */
	@Override
	public final void toggleBookmark() {
		
		BoothDatabase boothDatabase = new BoothDatabase(EventScribeApplication.getAppContext());

		// Reloads the booth before flipping, so the toggle starts from the stored value rather
		// than from this item's older copy.
		boothDatabase.refresh(booth);
		if (StringUtils.isTrue(booth.getBookmarked())) {
			booth.setBookmarked("0");
		} else {
			booth.setBookmarked("1");
		}
		
		// Save the change to the database.
		boothDatabase.save(booth);
		
		// Queue a bookmark sync.
		SyncSession syncSession = new SyncSession(EventScribeApplication.getAppContext(), session);
		SyncQueue syncQueue = new SyncQueue(EventScribeApplication.getAppContext());
		// The account comes from the session here, not from the application as in
		// BoothListAdapter.
		new BookmarkSyncTask(syncSession, syncQueue, session.getAccount()).sync(booth);
		
		Navigator.refresh(EventScribeApplication.getAppContext(), session.getEventId());
	}

	/*
	 * (non-Javadoc)
	 * @see com.velnevio.mydefaultpname.listable.Listable#isVisitable()
	 */
	@Override
	public final boolean isVisitable() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see com.velnevio.mydefaultpname.listable.Listable#isVisited()
	 */
	@Override
	public final boolean isVisited() {
		return StringUtils.isTrue(booth.getVisited());
	}

	/*
	 * (non-Javadoc)
	 * @see com.velnevio.mydefaultpname.listable.Listable#toggleVisited()
	 */
	@Override
	public final void toggleVisited() {
		BoothDatabase boothDatabase =
				new BoothDatabase(EventScribeApplication.getAppContext());

		// Same reload-then-flip order as toggleBookmark, for the visited flag.
		boothDatabase.refresh(booth);
		if (StringUtils.isTrue(booth.getVisited())) {
			booth.setVisited("0");
		} else {
			booth.setVisited("1");
		}

		// Save the change to the database
		boothDatabase.save(booth);

		// Queue a visited sync
		SyncSession syncSession = new SyncSession(EventScribeApplication.getAppContext(), session);
		SyncQueue syncQueue = new SyncQueue(EventScribeApplication.getAppContext());
		new VisitedSyncTask(syncSession, syncQueue, session.getAccount()).sync(booth);

		Navigator.refresh(EventScribeApplication.getAppContext(), session.getEventId());
	}
	
	@Override
	public final boolean isBrowseByImages() {
		// True only for the exact config value "2", the same test BoothListAdapter uses for its
		// two-logo mode.
		return "2".equals(session.getConfig().getExpoBrowseByImages());
	}
	
	@Override
	public final String getExLogo1() {		return booth.getExLogo1();		}
	@Override
	public final String getExLogo2() {		return booth.getExLogo2();		}

}
