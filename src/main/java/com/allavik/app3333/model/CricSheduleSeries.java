/*
 * Mutable holder pairing an id string and a name string with a list of CricScheduleMatches; all
 * three start null and are set only through setters.
 */
package com.allavik.app3333.model;

import java.util.ArrayList;

public class CricSheduleSeries {

	private String mID, nName;
	private ArrayList<CricScheduleMatches> mMatches;

	public String getnName() {
		return nName;
	}

	public void setnName(String nName) {
		this.nName = nName;
	}

	public CricSheduleSeries() {
	}

	public String getmID() {
		return mID;
	}

	public ArrayList<CricScheduleMatches> getmMatches() {
		return mMatches;
	}

	public void setmID(String mID) {
		this.mID = mID;
	}

	/**
	 * Keeps the caller's list reference, not a copy, so later changes to that list show through
	 * getmMatches.
	 */
	public void setmMatches(ArrayList<CricScheduleMatches> mMatches) {
		this.mMatches = mMatches;
	}

}
