/*
 * Queues a booth's flag change for the current account and then asks the sync session to send the
 * whole queue. Subclasses change the flag name through the protected constructor and the value
 * through value().
 */
package com.velnevio.mydefaultpname.booths;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.sync.SyncQueue;
import com.velnevio.mydefaultpname.sync.SyncSession;

import java.util.concurrent.Future;

public class BookmarkSyncTask {

	private final SyncSession syncSession;
	private final SyncQueue syncQueue;
	private final AccountDetails account;
	private final String flag;

	public BookmarkSyncTask(final SyncSession syncSession, final SyncQueue syncQueue, final AccountDetails account) {
		this(syncSession, syncQueue, account, "bookmarked");
	}

	protected BookmarkSyncTask(final SyncSession syncSession, final SyncQueue syncQueue,
			final AccountDetails account, final String flag) {
		this.syncSession = syncSession;
		this.syncQueue = syncQueue;
		this.account = account;
		this.flag = flag;
	}

	public Future<?> sync(final BoothData booth) {
		// The request is persisted before sending, so a failed send leaves it queued for a later
		// pass; send posts every queued request, not only this one.
		this.syncQueue.add(this.account.getAccountId(), booth.boothId, this.flag, value(booth));
		return this.syncSession.send(this.syncQueue);
	}

	protected String value(final BoothData booth) {
		return booth.getBookmarked();
	}
}
