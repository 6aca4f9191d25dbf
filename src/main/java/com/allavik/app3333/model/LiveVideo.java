/*
 * Mutable holder; both fields start null and are set separately.
 */
package com.allavik.app3333.model;

/**
 * One link of a LiveStreamObj: its type code and URL, as text.
 */
public class LiveVideo {
	private String type, url;

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
