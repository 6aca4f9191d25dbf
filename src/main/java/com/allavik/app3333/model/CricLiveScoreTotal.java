/*
 * Mutable totals for one innings held as four Strings; the run rate is stored, not derived from
 * runs and overs.
 */
package com.allavik.app3333.model;

public class CricLiveScoreTotal {
    private String mOvers;
    /**
     * No field has a default, so each getter returns null until its setter has run.
     */
    private String mRunRate;
    private String mRuns;
    private String mWickets;

    public String getmOvers() {
        return mOvers;
    }

    public String getmRunRate() {
        return mRunRate;
    }

    public String getmRuns() {
        return mRuns;
    }

    public String getmWickets() {
        return mWickets;
    }

    public void setmOvers(String mOvers) {
        this.mOvers = mOvers;
    }

    public void setmRunRate(String mRunRate) {
        this.mRunRate = mRunRate;
    }

    public void setmRuns(String mRuns) {
        this.mRuns = mRuns;
    }

    public void setmWickets(String mWickets) {
        this.mWickets = mWickets;
    }
}
