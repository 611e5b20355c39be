/*
 * Null-tolerant string checks. isTrue accepts only "1" or "true" exactly, so null, "TRUE" and "0"
 * are all false.
 */
package com.velnevio.mydefaultpname.utils;

public final class StringUtils {

	public static boolean isNotEmpty(final String value) {
		return value != null && !value.isEmpty();
	}

	public static boolean isTrue(final String value) {
		return "1".equals(value) || "true".equals(value);
	}
}
