/*
 * Holds a match name, a message string and a list of LiveVideo entries, built by the
 * three-argument constructor or by the no-argument one followed by setters.
 */
package com.allavik.app3333.model;

import java.util.ArrayList;

public class LiveStreamObj {

	private String matchName;

	private ArrayList<LiveVideo> urlList;

	private String message;

	/**
	 * Stores the list reference as passed, with no copy.
	 */
	public LiveStreamObj(String matchName, ArrayList<LiveVideo> urlList,
			String message) {
		this.matchName = matchName;
		this.urlList = urlList;
		this.message = message;
	}

	public String getMatchName() {
		return matchName;
	}

	public String getMessage() {
		return message;
	}

	public ArrayList<LiveVideo> getUrlList() {
		return urlList;
	}

	public void setMatchName(String matchName) {
		this.matchName = matchName;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setUrlList(ArrayList<LiveVideo> urlList) {
		this.urlList = urlList;
	}

	/**
	 * Leaves matchName, urlList and message null, so getUrlList returns null until setUrlList is
	 * called.
	 */
	public LiveStreamObj() {
	}

}
