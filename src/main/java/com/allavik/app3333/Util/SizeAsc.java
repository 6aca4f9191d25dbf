/*
 * Orders RangkingObj items by getRank in ascending order, so sorting puts rank 1 before rank 2.
 * Equal ranks compare as 0.
 */
package com.allavik.app3333.Util;

import com.allavik.app3333.model.RangkingObj;

import java.util.Comparator;

public class SizeAsc implements Comparator<RangkingObj>
{
	@Override
	public int compare(RangkingObj o1, RangkingObj o2) {
		if(o1.getRank()>o2.getRank()) return 1;
		else if(o1.getRank()<o2.getRank()) return -1;
		return 0;
	}
}
