/*
 * Mutable holder for four team strings: an id, an Fname, an Sname and a name. No constructor takes
 * arguments, so every value comes in through setters and starts out null.
 */
package com.allavik.app3333.model;

public class Team {

	public Team() {

	}

	private String mTeamID, mTeamFname, mTeamSname, mTeamName;

	public String getmTeamFname() {
		return mTeamFname;
	}

	public String getmTeamID() {
		return mTeamID;
	}

	public String getmTeamName() {
		return mTeamName;
	}

	public String getmTeamSname() {
		return mTeamSname;
	}

	public void setmTeamFname(String mTeamFname) {
		this.mTeamFname = mTeamFname;
	}

	public void setmTeamID(String mTeamID) {
		this.mTeamID = mTeamID;
	}

	public void setmTeamName(String mTeamName) {
		this.mTeamName = mTeamName;
	}

	public void setmTeamSname(String mTeamSname) {
		this.mTeamSname = mTeamSname;
	}

}
