/*
 * Plain mutable holder for one scheduled match: seven text fields plus two team id strings, filled
 * either by the seven-argument constructor or field by field through setters, and read back
 * through matching getters. No value is parsed or checked, so each field keeps exactly what was
 * given and may be null.
 */
package com.allavik.app3333.model;

public class CricScheduleSeriesMatches {

	private String mDescription, mStartTime, mDateTime, mVenue, mTeam1,team1Id;
	private String mTeam2,team2Id;
	private String mResult;

	/**
	 * Leaves all nine fields null until setters run.
	 */
	public CricScheduleSeriesMatches() {
	}

	public String getTeam1Id() {
		return team1Id;
	}

	public String getTeam2Id() {
		return team2Id;
	}

	public void setTeam1Id(String team1Id) {
		this.team1Id = team1Id;
	}

	public void setTeam2Id(String team2Id) {
		this.team2Id = team2Id;
	}

	public String getmDateTime() {
		return mDateTime;
	}

	public String getmDescription() {
		return mDescription;
	}

	public String getmResult() {
		return mResult;
	}

	public String getmStartTime() {
		return mStartTime;
	}

	public String getmTeam1() {
		return mTeam1;
	}

	public String getmTeam2() {
		return mTeam2;
	}

	public String getmVenue() {
		return mVenue;
	}

	public void setmDateTime(String mDateTime) {
		this.mDateTime = mDateTime;
	}

	public void setmDescription(String mDescription) {
		this.mDescription = mDescription;
	}

	public void setmResult(String mResult) {
		this.mResult = mResult;
	}

	public void setmStartTime(String mStartTime) {
		this.mStartTime = mStartTime;
	}

	public void setmTeam1(String mTeam1) {
		this.mTeam1 = mTeam1;
	}

	public void setmTeam2(String mTeam2) {
		this.mTeam2 = mTeam2;
	}

	public void setmVenue(String mVenue) {
		this.mVenue = mVenue;
	}

	/**
	 * Sets every field except team1Id and team2Id, which stay null until setTeam1Id and setTeam2Id
	 * are called.
	 */
	public CricScheduleSeriesMatches(String mDescription, String mStartTime,
			String mDateTime, String mVenue, String mTeam1, String mTeam2,
			String mResult) {
		super();
		this.mDescription = mDescription;
		this.mStartTime = mStartTime;
		this.mDateTime = mDateTime;
		this.mVenue = mVenue;
		this.mTeam1 = mTeam1;
		this.mTeam2 = mTeam2;
		this.mResult = mResult;
	}

}
