/*
 * Mutable entry for one scheduled match, holding ids, a description, venue and timing as Strings
 * with plain getters and setters.
 */
package com.allavik.app3333.model;

public class CricScheduleMatches {
    /**
     * mDateTime and mStartTime are separate texts; nothing here derives one from the other or
     * checks their format.
     */
    private String mDateTime;
    private String mDescription;
    private String mMatchID;
    /**
     * mSeriesID sits beside mMatchID; both are plain Strings, so matching them to CricLiveScore's
     * mSrsID and mMatchID can be done by value only.
     */
    private String mSeriesID;
    private String mStartTime;
    private String mVenue;

    public String getmDateTime() {
        return mDateTime;
    }

    public String getmDescription() {
        return mDescription;
    }

    public String getmMatchID() {
        return mMatchID;
    }

    public String getmSeriesID() {
        return mSeriesID;
    }

    public String getmStartTime() {
        return mStartTime;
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

    public void setmMatchID(String mMatchID) {
        this.mMatchID = mMatchID;
    }

    public void setmSeriesID(String mSeriesID) {
        this.mSeriesID = mSeriesID;
    }

    public void setmStartTime(String mStartTime) {
        this.mStartTime = mStartTime;
    }

    public void setmVenue(String mVenue) {
        this.mVenue = mVenue;
    }
}
