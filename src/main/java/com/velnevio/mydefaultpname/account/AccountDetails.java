/*
 * Immutable holder for an account id, which is null when no id is stored.
 */
package com.velnevio.mydefaultpname.account;

public final class AccountDetails {

	private final String accountId;

	public AccountDetails(final String accountId) {
		this.accountId = accountId;
	}

	public String getAccountId() {
		return this.accountId;
	}
}
