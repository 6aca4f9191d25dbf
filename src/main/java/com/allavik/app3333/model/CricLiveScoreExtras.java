/*
 * Mutable holder for one innings' extras, each category kept as its own String with a plain getter
 * and setter.
 */
package com.allavik.app3333.model;

public class CricLiveScoreExtras {
    private String mByes;
    private String mLegByes;
    private String mNoBalls;
    private String mPenalty;
    /**
     * mTotal is stored as given, not summed from mByes, mLegByes, mNoBalls, mPenalty and
     * mWideBalls, so it need not equal their sum.
     */
    private String mTotal;
    private String mWideBalls;

    public String getmByes() {
        return mByes;
    }

    public String getmLegByes() {
        return mLegByes;
    }

    public String getmNoBalls() {
        return mNoBalls;
    }

    public String getmPenalty() {
        return mPenalty;
    }

    public String getmTotal() {
        return mTotal;
    }

    public String getmWideBalls() {
        return mWideBalls;
    }

    public void setmByes(String mByes) {
        this.mByes = mByes;
    }

    public void setmLegByes(String mLegByes) {
        this.mLegByes = mLegByes;
    }

    public void setmNoBalls(String mNoBalls) {
        this.mNoBalls = mNoBalls;
    }

    public void setmPenalty(String mPenalty) {
        this.mPenalty = mPenalty;
    }

    public void setmTotal(String mTotal) {
        this.mTotal = mTotal;
    }

    public void setmWideBalls(String mWideBalls) {
        this.mWideBalls = mWideBalls;
    }
}
