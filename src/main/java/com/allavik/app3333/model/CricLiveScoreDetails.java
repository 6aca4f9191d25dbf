/*
 * Mutable holder for a match's full scorecard: the same descriptive String fields as
 * CricLiveScore, plus a list of innings, a list of players and two CricLiveScoreDetailsTeam
 * objects that carry squads. It has no logic of its own; values go in through setters and come out
 * unchanged through getters. Unlike CricLiveScore it keeps no batting or bowling score fields, so
 * scores for this type live only in the CricLiveScoreInnings entries of mInnings.
 */
package com.allavik.app3333.model;

import java.util.ArrayList;

public class CricLiveScoreDetails {
    private String mAddnStatus;
    private String mDatapath;
    private String mDecisn;
    private String mEnddt;
    private String mGrnd;
    /**
     * Innings order is whatever order the list was built in; nothing here sorts it or ties its
     * size to mNoOfIngs, which is a separate String.
     */
    private ArrayList<CricLiveScoreInnings> mInnings;
    private String mMOM;
    private String mMatchID;
    private String mMchDesc;
    private String mMchState;
    private String mMnum;
    private String mNoOfIngs;
    /**
     * Held like mInnings, by reference with no copy or null check.
     */
    private ArrayList<CricLiveScorePlayers> mPlayers;
    private String mSrs;
    private String mSrsID;
    private String mStartdt;
    private String mStatus;
    private String mStTme;
    private String mStTmeGMT;
    private String mTW;
    /**
     * Team objects of a different type from CricLiveScore's, adding a squad list, so a team from
     * one model cannot be set on the other.
     */
    private CricLiveScoreDetailsTeam mTeamOne;
    private CricLiveScoreDetailsTeam mTeamTwo;
    private String mType;
    private String mVcity;
    private String mVcountry;


    public String getmAddnStatus() {
        return mAddnStatus;
    }

    public String getmDatapath() {
        return mDatapath;
    }

    public String getmDecisn() {
        return mDecisn;
    }

    public String getmEnddt() {
        return mEnddt;
    }

    public String getmGrnd() {
        return mGrnd;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object; it is null if setmInnings was never called.
     */
    public ArrayList<CricLiveScoreInnings> getmInnings() {
        return mInnings;
    }

    public String getmMOM() {
        return mMOM;
    }

    public String getmMatchID() {
        return mMatchID;
    }

    public String getmMchDesc() {
        return mMchDesc;
    }

    public String getmMchState() {
        return mMchState;
    }

    public String getmMnum() {
        return mMnum;
    }

    public String getmNoOfIngs() {
        return mNoOfIngs;
    }

    public ArrayList<CricLiveScorePlayers> getmPlayers() {
        return mPlayers;
    }

    public String getmSrs() {
        return mSrs;
    }

    public String getmSrsID() {
        return mSrsID;
    }

    public String getmStartdt() {
        return mStartdt;
    }

    public String getmStatus() {
        return mStatus;
    }

    public String getmStTme() {
        return mStTme;
    }

    public String getmStTmeGMT() {
        return mStTmeGMT;
    }

    public String getmTW() {
        return mTW;
    }

    public CricLiveScoreDetailsTeam getmTeamOne() {
        return mTeamOne;
    }

    public CricLiveScoreDetailsTeam getmTeamTwo() {
        return mTeamTwo;
    }

    public String getmType() {
        return mType;
    }

    public String getmVcity() {
        return mVcity;
    }

    public String getmVcountry() {
        return mVcountry;
    }

    public void setmAddnStatus(String mAddnStatus) {
        this.mAddnStatus = mAddnStatus;
    }

    public void setmDatapath(String mDatapath) {
        this.mDatapath = mDatapath;
    }

    public void setmDecisn(String mDecisn) {
        this.mDecisn = mDecisn;
    }

    public void setmEnddt(String mEnddt) {
        this.mEnddt = mEnddt;
    }

    public void setmGrnd(String mGrnd) {
        this.mGrnd = mGrnd;
    }

    /**
     * Keeps the caller's list rather than a copy; later edits by the caller show up here, and
     * passing null clears it.
     */
    public void setmInnings(ArrayList<CricLiveScoreInnings> mInnings) {
        this.mInnings = mInnings;
    }

    public void setmMOM(String mMOM) {
        this.mMOM = mMOM;
    }

    public void setmMatchID(String mMatchID) {
        this.mMatchID = mMatchID;
    }

    public void setmMchDesc(String mMchDesc) {
        this.mMchDesc = mMchDesc;
    }

    public void setmMchState(String mMchState) {
        this.mMchState = mMchState;
    }

    public void setmMnum(String mMnum) {
        this.mMnum = mMnum;
    }

    public void setmNoOfIngs(String mNoOfIngs) {
        this.mNoOfIngs = mNoOfIngs;
    }

    /**
     * Same sharing rule as setmInnings: the list is kept exactly as passed.
     */
    public void setmPlayers(ArrayList<CricLiveScorePlayers> mPlayers) {
        this.mPlayers = mPlayers;
    }

    public void setmSrs(String mSrs) {
        this.mSrs = mSrs;
    }

    public void setmSrsID(String mSrsID) {
        this.mSrsID = mSrsID;
    }

    public void setmStartdt(String mStartdt) {
        this.mStartdt = mStartdt;
    }

    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public void setmStTme(String mStTme) {
        this.mStTme = mStTme;
    }

    public void setmStTmeGMT(String mStTmeGMT) {
        this.mStTmeGMT = mStTmeGMT;
    }

    public void setmTW(String mTW) {
        this.mTW = mTW;
    }

    /**
     * Accepts null, leaving getmTeamOne to return null to its callers.
     */
    public void setmTeamOne(CricLiveScoreDetailsTeam mTeamOne) {
        this.mTeamOne = mTeamOne;
    }

    public void setmTeamTwo(CricLiveScoreDetailsTeam mTeamTwo) {
        this.mTeamTwo = mTeamTwo;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public void setmVcity(String mVcity) {
        this.mVcity = mVcity;
    }

    public void setmVcountry(String mVcountry) {
        this.mVcountry = mVcountry;
    }
}
