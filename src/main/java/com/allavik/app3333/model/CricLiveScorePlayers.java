/*
 * Mutable holder whose three text fields start null. Nothing checks ids for uniqueness, so
 * matching a line's id to a player is up to the caller.
 */
package com.allavik.app3333.model;

/**
 * One player of a scorecard: the id the batting, bowling and fall-of-wicket lines refer to, the
 * short name shown in those lines and the full name shown in the playing XI.
 */
public class CricLiveScorePlayers {
    private String mID;
    private String mName;
    private String mFname;

    public String getmID() {
        return mID;
    }

    public String getmName() {
        return mName;
    }

    public String getmFname() {
        return mFname;
    }

    public void setmID(String mID) {
        this.mID = mID;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public void setmFname(String mFname) {
        this.mFname = mFname;
    }
}
