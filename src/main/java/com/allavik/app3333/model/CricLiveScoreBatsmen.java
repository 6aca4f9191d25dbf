/*
 * Mutable per-batsman row holding runs, balls, boundaries, strike rate and dismissal text as
 * Strings, each with a plain getter and setter.
 */
package com.allavik.app3333.model;

public class CricLiveScoreBatsmen {
    private String mBall;
    /**
     * The batsman is held by id only; no name field exists on this type.
     */
    private String mBatsManID;
    private String mFour;
    private String mOutDesc;
    /**
     * mRun, mBall and mSR are stored independently; the strike rate is not derived from runs and
     * balls here, so the three can disagree.
     */
    private String mRun;
    private String mSR;
    private String mSix;

    public String getmBall() {
        return mBall;
    }

    public String getmBatsManID() {
        return mBatsManID;
    }

    public String getmFour() {
        return mFour;
    }

    public String getmOutDesc() {
        return mOutDesc;
    }

    public String getmRun() {
        return mRun;
    }

    public String getmSR() {
        return mSR;
    }

    public String getmSix() {
        return mSix;
    }

    public void setmBall(String mBall) {
        this.mBall = mBall;
    }

    public void setmBatsManID(String mBatsManID) {
        this.mBatsManID = mBatsManID;
    }

    public void setmFour(String mFour) {
        this.mFour = mFour;
    }

    public void setmOutDesc(String mOutDesc) {
        this.mOutDesc = mOutDesc;
    }

    public void setmRun(String mRun) {
        this.mRun = mRun;
    }

    public void setmSR(String mSR) {
        this.mSR = mSR;
    }

    public void setmSix(String mSix) {
        this.mSix = mSix;
    }
}
