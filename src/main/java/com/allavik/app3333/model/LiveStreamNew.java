/*
 * Mutable holder whose four fields start null and are set one by one through its setters.
 */
package com.allavik.app3333.model;

/**
 * One stream link with its match title, type code and message, all as text.
 */
public class LiveStreamNew {
	private String title, type, message, url;

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
