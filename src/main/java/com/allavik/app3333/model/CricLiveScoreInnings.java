/*
 * Mutable holder for one innings of a scorecard, grouping batsmen, bowlers, fall-of-wicket
 * entries, an extras object and a totals object alongside summary Strings. Lists and nested
 * objects are stored by reference through setters and handed back unchanged by getters. The
 * summary fields mOvers, mRuns, mWickets and mRR overlap with CricLiveScoreTotal, and nothing
 * keeps the two in step.
 */
package com.allavik.app3333.model;

import java.util.ArrayList;

public class CricLiveScoreInnings {
    /**
     * Read and written only through getNextBatsmen and setNextBatsmen, whose names differ from
     * this field's, so a search for one name will not find the other.
     */
    private String extraBatsmen;
    private ArrayList<CricLiveScoreBatsmen> mBatsMen;
    /**
     * Team name and id are separate Strings for both sides; nothing checks that the batting and
     * bowling ids differ.
     */
    private String mBattingTeam;
    private String mBattingTeamID;
    private ArrayList<CricLiveScoreBowlers> mBowlers;
    private String mBowlingTeam;
    private String mBowlingTeamID;
    private CricLiveScoreExtras mExtras;
    private ArrayList<CricLiveScoreFallOfWicket> mFow;
    private String mInnDesc;
    private String mOvers;
    private String mRR;
    private String mRuns;
    /**
     * This object and the summary Strings can each be null independently, so a caller showing
     * totals should check whichever it reads.
     */
    private CricLiveScoreTotal mTotal;
    private String mWickets;

    public String getNextBatsmen() {
        return extraBatsmen;
    }

    public ArrayList<CricLiveScoreBatsmen> getmBatsMen() {
        return mBatsMen;
    }

    public String getmBattingTeam() {
        return mBattingTeam;
    }

    public String getmBattingTeamID() {
        return mBattingTeamID;
    }

    public ArrayList<CricLiveScoreBowlers> getmBowlers() {
        return mBowlers;
    }

    public String getmBowlingTeam() {
        return mBowlingTeam;
    }

    public String getmBowlingTeamID() {
        return mBowlingTeamID;
    }

    public CricLiveScoreExtras getmExtras() {
        return mExtras;
    }

    public ArrayList<CricLiveScoreFallOfWicket> getmFow() {
        return mFow;
    }

    public String getmInnDesc() {
        return mInnDesc;
    }

    public String getmOvers() {
        return mOvers;
    }

    public String getmRR() {
        return mRR;
    }

    public String getmRuns() {
        return mRuns;
    }

    public CricLiveScoreTotal getmTotal() {
        return mTotal;
    }

    public String getmWickets() {
        return mWickets;
    }

    public void setNextBatsmen(String extraBatsmen) {
        this.extraBatsmen = extraBatsmen;
    }

    /**
     * Stores the list as passed; null is accepted and returned later by getmBatsMen.
     */
    public void setmBatsMen(ArrayList<CricLiveScoreBatsmen> mBatsMen) {
        this.mBatsMen = mBatsMen;
    }

    public void setmBattingTeam(String mBattingTeam) {
        this.mBattingTeam = mBattingTeam;
    }

    public void setmBattingTeamID(String mBattingTeamID) {
        this.mBattingTeamID = mBattingTeamID;
    }

    public void setmBowlers(ArrayList<CricLiveScoreBowlers> mBowlers) {
        this.mBowlers = mBowlers;
    }

    public void setmBowlingTeam(String mBowlingTeam) {
        this.mBowlingTeam = mBowlingTeam;
    }

    public void setmBowlingTeamID(String mBowlingTeamID) {
        this.mBowlingTeamID = mBowlingTeamID;
    }

    public void setmExtras(CricLiveScoreExtras mExtras) {
        this.mExtras = mExtras;
    }

    public void setmFow(ArrayList<CricLiveScoreFallOfWicket> mFow) {
        this.mFow = mFow;
    }

    public void setmInnDesc(String mInnDesc) {
        this.mInnDesc = mInnDesc;
    }

    public void setmOvers(String mOvers) {
        this.mOvers = mOvers;
    }

    public void setmRR(String mRR) {
        this.mRR = mRR;
    }

    public void setmRuns(String mRuns) {
        this.mRuns = mRuns;
    }

    public void setmTotal(CricLiveScoreTotal mTotal) {
        this.mTotal = mTotal;
    }

    public void setmWickets(String mWickets) {
        this.mWickets = mWickets;
    }
}
