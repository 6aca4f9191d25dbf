/*
 * Mutable record of one fall of wicket: which batsman was out, at what run total, in which over
 * and as which wicket.
 */
package com.allavik.app3333.model;

public class CricLiveScoreFallOfWicket {
    /**
     * Refers to the batsman by id, matching mBatsManID in CricLiveScoreBatsmen only by value; no
     * object link is kept.
     */
    private String mOutBatsManID;
    private String mOverNbr;
    private String mRun;
    private String mWicketNbr;

    public String getmOutBatsManID() {
        return mOutBatsManID;
    }

    public String getmOverNbr() {
        return mOverNbr;
    }

    public String getmRun() {
        return mRun;
    }

    public String getmWicketNbr() {
        return mWicketNbr;
    }

    public void setmOutBatsManID(String mOutBatsManID) {
        this.mOutBatsManID = mOutBatsManID;
    }

    public void setmOverNbr(String mOverNbr) {
        this.mOverNbr = mOverNbr;
    }

    public void setmRun(String mRun) {
        this.mRun = mRun;
    }

    public void setmWicketNbr(String mWicketNbr) {
        this.mWicketNbr = mWicketNbr;
    }
}
