package com.velnevio.mydefaultpname.booths;

import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.Comparator;

public final class  BoothNameComparator implements Comparator<Object>	{
		
		@Override
		public final int compare(final Object a, final Object b) {
				BoothData baA = (BoothData) a;
				BoothData baB = (BoothData) b;

				// nameSort is used only when both booths have one. Otherwise the company names are
				// compared.
				if (StringUtils.isNotEmpty(baA.getNameSort()) && StringUtils.isNotEmpty(baB.getNameSort())) {
					return baA.getNameSort().compareTo(baB.getNameSort());
				} else {
					return baA.getCompanyName().compareTo(baB.getCompanyName());
				}
		} 
 }
