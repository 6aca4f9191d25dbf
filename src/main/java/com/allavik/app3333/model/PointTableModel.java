/*
 * Mutable row of eight strings for a points table: team name, played, win, lost, no result,
 * points, net run rate and tie. Only the implicit no-argument constructor exists, so a row is
 * built by calling setters, and any field not set stays null.
 */
package com.allavik.app3333.model;

public class PointTableModel {

    /**
     * Counts and the net run rate are kept as text, so a caller that sorts or sums them must parse
     * first; with default access, other classes in this package can also read or write these
     * fields directly.
     */
    String teamName, played, win, lost, noResult, points, netRunRate, tie;

    public String getTeamName() {
        return teamName;
    }

    public String getLost() {
        return lost;
    }

    public String getNetRunRate() {
        return netRunRate;
    }

    public String getNoResult() {
        return noResult;
    }

    public String getPlayed() {
        return played;
    }

    public String getPoints() {
        return points;
    }

    public String getTie() {
        return tie;
    }

    public String getWin() {
        return win;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setLost(String lost) {
        this.lost = lost;
    }

    public void setNetRunRate(String netRunRate) {
        this.netRunRate = netRunRate;
    }

    public void setNoResult(String noResult) {
        this.noResult = noResult;
    }

    public void setPlayed(String played) {
        this.played = played;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setTie(String tie) {
        this.tie = tie;
    }

    public void setWin(String win) {
        this.win = win;
    }
}
