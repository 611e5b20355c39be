/*
 * Serializable wrapper that lets a booth's co-exhibitor list travel inside BoothData; the
 * constructor keeps the given list object as it is, without copying it.
 */
package com.velnevio.mydefaultpname.booths;

import java.io.Serializable;
import java.util.List;

public class CoExhibitorHolder implements Serializable {

	private final List<BoothData> items;

	public CoExhibitorHolder(final List<BoothData> items) {
		this.items = items;
	}

	public List<BoothData> getItems() {
		return this.items;
	}
}
