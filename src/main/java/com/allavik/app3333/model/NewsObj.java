/*
 * Mutable holder filled one setter at a time. The publish time and image URL stay raw text, so any
 * formatting or image loading happens in the code that reads them.
 */
package com.allavik.app3333.model;

/**
 * One news item; every field is text and stays null until set.
 */
public class NewsObj {
	private String title, imageUrl, description, publishTime;

	public String getDescription() {
		return description;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public String getTitle() {
		return title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
