/*
 * Holds one ranking entry: an int rank plus player name, average, country and points as strings,
 * set by the five-argument constructor or by setters.
 */
package com.allavik.app3333.model;

public class RangkingObj {

	/**
	 * Only rank is numeric; it is 0 when the no-argument constructor is used and setRank is never
	 * called.
	 */
	private int rank;

	/**
	 * average and points stay strings, so numeric ordering on them needs parsing by the caller.
	 */
	private String playerName, average, country, points;

	public RangkingObj() {
	}

	public String getAverage() {
		return average;
	}

	public String getCountry() {
		return country;
	}

	public String getPlayerName() {
		return playerName;
	}

	public String getPoints() {
		return points;
	}

	public int getRank() {
		return rank;
	}

	public void setAverage(String average) {
		this.average = average;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public RangkingObj(int rank, String playerName, String average,
			String country, String points) {
		super();
		this.rank = rank;
		this.playerName = playerName;
		this.average = average;
		this.country = country;
		this.points = points;
	}

}
