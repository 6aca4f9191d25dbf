/*
 * Pairs a name with a list of strings; the only constructor needs both, and setters can replace
 * either later.
 */
package com.allavik.app3333.model;

import java.util.ArrayList;

public class News {

	private String name;

	private ArrayList<String> newsList;

	/**
	 * The list is kept by reference, so changes the caller makes afterwards are visible through
	 * getNewsList.
	 */
	public News(String name, ArrayList<String> newsList) {
		this.name = name;
		this.newsList = newsList;
	}

	public String getName() {
		return name;
	}

	public ArrayList<String> getNewsList() {
		return newsList;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNewsList(ArrayList<String> newsList) {
		this.newsList = newsList;
	}

}
