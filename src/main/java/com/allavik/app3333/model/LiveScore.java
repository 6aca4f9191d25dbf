/*
 * Mutable pair of strings, a title and a live-score URL, filled by the two-argument constructor or
 * by setters.
 */
package com.allavik.app3333.model;

public class LiveScore {

	public LiveScore() {
	}

	/**
	 * The field and its accessors are spelled liveScroreUrl, and callers must use that exact
	 * spelling.
	 */
	private String title, liveScroreUrl;

	public String getLiveScroreUrl() {
		return liveScroreUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setLiveScroreUrl(String liveScroreUrl) {
		this.liveScroreUrl = liveScroreUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public LiveScore(String title, String liveScroreUrl) {
		super();
		this.title = title;
		this.liveScroreUrl = liveScroreUrl;
	}

}
