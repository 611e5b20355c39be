/*
 * Serializable record of one exhibitor booth. BoothDatabase stores it whole as a blob, and the
 * tests read it back as the "boothDataExtra" intent extra. Its natural order comes from
 * BoothNameComparator.
 */
package com.velnevio.mydefaultpname.booths;

import com.velnevio.mydefaultpname.utils.StringUtils;

import java.io.Serializable;

public class BoothData implements Serializable, Comparable<BoothData> {

	public String boothId;
	public String companyName;
	public String companyBoothNumber;
	public String nameSort;
	public String bitmapURL;
	public String exLogo1;
	public String exLogo2;
	/**
	 * The flags are the strings "0" and "1" rather than booleans; both start at "0", so a new
	 * booth reads as neither bookmarked nor visited.
	 */
	public String bookmarked = "0";
	public String visited = "0";
	public String boothOrderModifier;
	/**
	 * Nested booths that are serialized along with this one; the field is null unless it is
	 * assigned.
	 */
	public CoExhibitorHolder coExhibitors;

	public String getCompanyName() {
		return this.companyName;
	}

	public String getCompanyBoothNumber() {
		return this.companyBoothNumber;
	}

	public String getNameSort() {
		return this.nameSort;
	}

	public String getBitmapURL() {
		return this.bitmapURL;
	}

	public boolean hasLogo() {
		return StringUtils.isNotEmpty(this.bitmapURL);
	}

	public String getExLogo1() {
		return this.exLogo1;
	}

	public String getExLogo2() {
		return this.exLogo2;
	}

	public String getBookmarked() {
		return this.bookmarked;
	}

	public void setBookmarked(final String bookmarked) {
		this.bookmarked = bookmarked;
	}

	public String getVisited() {
		return this.visited;
	}

	public void setVisited(final String visited) {
		this.visited = visited;
	}

	public String getBoothOrderModifier() {
		return this.boothOrderModifier;
	}

	public CoExhibitorHolder getCoExhibitors() {
		return this.coExhibitors;
	}

	@Override
	public int compareTo(final BoothData other) {
		// Builds a new comparator on each call; the list test expects nameSort, not company name,
		// to decide the order.
		return new BoothNameComparator().compare(this, other);
	}
}
