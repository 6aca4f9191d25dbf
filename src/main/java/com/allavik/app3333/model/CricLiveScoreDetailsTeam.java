/*
 * Mutable team record for the detailed scorecard: several name forms, an id, a flag value and a
 * squad list, all set and read back as given.
 */
package com.allavik.app3333.model;

import java.util.ArrayList;

public class CricLiveScoreDetailsTeam
{
    private String mFlag;
    private String mFname;
    private String mID;
    private String mName;
    private String mSname;
    /**
     * Squad entries are plain Strings; the list is stored and returned by reference, so edits
     * through the getter change this team.
     */
    private ArrayList<String> mSquad;

    public String getmFlag() {
        return mFlag;
    }

    public String getmFname() {
        return mFname;
    }

    public String getmID() {
        return mID;
    }

    public String getmName() {
        return mName;
    }

    public String getmSname() {
        return mSname;
    }

    public ArrayList<String> getmSquad() {
        return mSquad;
    }

    public void setmFlag(String mFlag) {
        this.mFlag = mFlag;
    }

    public void setmFname(String mFname) {
        this.mFname = mFname;
    }

    public void setmID(String mID) {
        this.mID = mID;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public void setmSname(String mSname) {
        this.mSname = mSname;
    }

    public void setmSquad(ArrayList<String> mSquad) {
        this.mSquad = mSquad;
    }
}
