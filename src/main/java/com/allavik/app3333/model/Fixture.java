/*
 * Value holder built either empty and filled by setters or all at once. No field is parsed, so the
 * match time keeps whatever format it arrived in.
 */
package com.allavik.app3333.model;

/**
 * One "schedule" entry: a match name, a venue and a match time, all kept as text.
 */
public class Fixture {
	private String matchName, venue, matchTime;

	/**
	 * Leaves all three fields null until the setters run.
	 */
	public Fixture() {
	}

	public Fixture(String matchName, String venue, String matchTime) {
		this.matchName = matchName;
		this.venue = venue;
		this.matchTime = matchTime;
	}

	public String getMatchName() {
		return matchName;
	}

	public String getMatchTime() {
		return matchTime;
	}

	public String getVenue() {
		return venue;
	}

	public void setMatchName(String matchName) {
		this.matchName = matchName;
	}

	public void setMatchTime(String matchTime) {
		this.matchTime = matchTime;
	}

	public void setVenue(String venue) {
		this.venue = venue;
	}
}
