/*
 * Mutable holder for one match's summary, with a private field plus a getter and a setter for each
 * value and no logic beyond storing them. All values are Strings apart from the two Team
 * references, so scores, overs and dates stay as text and any parsing is left to the caller.
 * Fields start as null and stay null until their setter runs, so any getter can return null.
 * CricLiveScoreDetails repeats the descriptive fields but drops the batting and bowling ones and
 * adds innings and player lists.
 */
package com.allavik.app3333.model;

public class CricLiveScore {
    /**
     * There is no constructor taking values, so a new instance is built up field by field through
     * the setters.
     */
    private String mAddnStatus;
    /**
     * The batting and bowling fields form two matching sets of id, overs and score; nothing checks
     * that either id belongs to mTeamOne or mTeamTwo.
     */
    private String mBatTeamId;
    private String mBatTeamOvers;
    private String mBatTeamScore;
    private String mBowlTeamId;
    private String mBowlTeamOvers;
    private String mBowlTeamScore;
    private String mDatapath;
    private String mDecisn;
    private String mEnddt;
    private String mGrnd;
    private String mMOM;
    private String mMatchID;
    private String mMchDesc;
    private String mMchState;
    private String mMnum;
    private String mNoOfIngs;
    private String mSrs;
    private String mSrsID;
    /**
     * Dates and start times are kept as raw text with no format or time zone applied, and mStTme
     * and mStTmeGMT are set separately, so they can disagree.
     */
    private String mStartdt;
    private String mStatus;
    private String mStTme;
    private String mStTmeGMT;
    private String mTW;
    /**
     * Held by reference: the Team passed to the setter is the object the getter returns, so later
     * changes to it show through here.
     */
    private Team mTeamOne;
    private Team mTeamTwo;
    private String mType;
    private String mVcity;
    private String mVcountry;


    public String getmAddnStatus() {
        return mAddnStatus;
    }

    public String getmBatTeamId() {
        return mBatTeamId;
    }

    public String getmBatTeamOvers() {
        return mBatTeamOvers;
    }

    public String getmBatTeamScore() {
        return mBatTeamScore;
    }

    public String getmBowlTeamId() {
        return mBowlTeamId;
    }

    public String getmBowlTeamOvers() {
        return mBowlTeamOvers;
    }

    public String getmBowlTeamScore() {
        return mBowlTeamScore;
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

    public String getmMOM() {
        return mMOM;
    }

    /**
     * Returns exactly what the setter last stored, with no trimming or check, so an empty or null
     * id passes straight through.
     */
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

    public Team getmTeamOne() {
        return mTeamOne;
    }

    public Team getmTeamTwo() {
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

    /**
     * Each setter accepts any value, null included, and overwrites the old one without comparing.
     */
    public void setmAddnStatus(String mAddnStatus) {
        this.mAddnStatus = mAddnStatus;
    }

    public void setmBatTeamId(String mBatTeamId) {
        this.mBatTeamId = mBatTeamId;
    }

    public void setmBatTeamOvers(String mBatTeamOvers) {
        this.mBatTeamOvers = mBatTeamOvers;
    }

    public void setmBatTeamScore(String mBatTeamScore) {
        this.mBatTeamScore = mBatTeamScore;
    }

    public void setmBowlTeamId(String mBowlTeamId) {
        this.mBowlTeamId = mBowlTeamId;
    }

    public void setmBowlTeamOvers(String mBowlTeamOvers) {
        this.mBowlTeamOvers = mBowlTeamOvers;
    }

    public void setmBowlTeamScore(String mBowlTeamScore) {
        this.mBowlTeamScore = mBowlTeamScore;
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
     * No copy is taken, and nothing stops the same Team from being set as both mTeamOne and
     * mTeamTwo.
     */
    public void setmTeamOne(Team mTeamOne) {
        this.mTeamOne = mTeamOne;
    }

    public void setmTeamTwo(Team mTeamTwo) {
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
