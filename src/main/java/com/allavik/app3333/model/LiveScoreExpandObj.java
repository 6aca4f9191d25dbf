/*
 * Groups a list of LiveScore objects under one type string, built through the constructor or
 * through setters.
 */
package com.allavik.app3333.model;

import java.util.ArrayList;

public class LiveScoreExpandObj {

	public LiveScoreExpandObj() {
	}

	private String type;
	private ArrayList<LiveScore> liveScores;

	public ArrayList<LiveScore> getLiveScores() {
		return liveScores;
	}

	public String getType() {
		return type;
	}

	public void setLiveScores(ArrayList<LiveScore> liveScores) {
		this.liveScores = liveScores;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Keeps the given list reference rather than a copy, so the caller and this object share one
	 * list.
	 */
	public LiveScoreExpandObj(String type, ArrayList<LiveScore> liveScores) {
		super();
		this.type = type;
		this.liveScores = liveScores;
	}

}
