/*
 * Uses the same queue-and-send flow as BookmarkSyncTask but reports the "visited" flag with the
 * booth's visited value, for example flag=visited&value=1.
 */
package com.velnevio.mydefaultpname.booths;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.sync.SyncQueue;
import com.velnevio.mydefaultpname.sync.SyncSession;

public final class VisitedSyncTask extends BookmarkSyncTask {

	public VisitedSyncTask(final SyncSession syncSession, final SyncQueue syncQueue, final AccountDetails account) {
		super(syncSession, syncQueue, account, "visited");
	}

	@Override
	protected String value(final BoothData booth) {
		return booth.getVisited();
	}
}
