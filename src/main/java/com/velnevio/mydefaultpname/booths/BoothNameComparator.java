/*
 * Orders BoothData by name-sort key when both booths have one, and by company name otherwise. It
 * uses case-sensitive String.compareTo; an argument that is not BoothData throws
 * ClassCastException.
 */
package com.velnevio.mydefaultpname.booths;

import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.Comparator;

public final class  BoothNameComparator implements Comparator<Object>	{
		
		@Override
		public final int compare(final Object a, final Object b) {
				BoothData boothA = (BoothData) a;
				BoothData boothB = (BoothData) b;

				if (StringUtils.isNotEmpty(boothA.getNameSort()) && StringUtils.isNotEmpty(boothB.getNameSort())) {
					return boothA.getNameSort().compareTo(boothB.getNameSort());
				} else {
					return boothA.getCompanyName().compareTo(boothB.getCompanyName());
				}
		} 
 }
