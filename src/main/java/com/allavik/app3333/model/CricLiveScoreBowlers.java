/*
 * Mutable per-bowler row whose figures, from overs and maidens to wides and no-balls, are kept as
 * Strings with plain getters and setters.
 */
package com.allavik.app3333.model;

public class CricLiveScoreBowlers {
    /**
     * Identifies the bowler by id alone, like CricLiveScoreBatsmen, with no name field.
     */
    private String mBowlerID;
    private String mMaiden;
    private String mNoBall;
    private String mOver;
    private String mRun;
    /**
     * mSR is stored as given and not computed from mOver, mRun or mWicket, so nothing keeps them
     * consistent; each may also be null if never set.
     */
    private String mSR;
    private String mWicket;
    private String mWideBall;

    public String getmBowlerID() {
        return mBowlerID;
    }

    public String getmMaiden() {
        return mMaiden;
    }

    public String getmNoBall() {
        return mNoBall;
    }

    public String getmOver() {
        return mOver;
    }

    public String getmRun() {
        return mRun;
    }

    public String getmSR() {
        return mSR;
    }

    public String getmWicket() {
        return mWicket;
    }

    public String getmWideBall() {
        return mWideBall;
    }

    public void setmBowlerID(String mBowlerID) {
        this.mBowlerID = mBowlerID;
    }

    public void setmMaiden(String mMaiden) {
        this.mMaiden = mMaiden;
    }

    public void setmNoBall(String mNoBall) {
        this.mNoBall = mNoBall;
    }

    public void setmOver(String mOver) {
        this.mOver = mOver;
    }

    public void setmRun(String mRun) {
        this.mRun = mRun;
    }

    public void setmSR(String mSR) {
        this.mSR = mSR;
    }

    public void setmWicket(String mWicket) {
        this.mWicket = mWicket;
    }

    public void setmWideBall(String mWideBall) {
        this.mWideBall = mWideBall;
    }
}
