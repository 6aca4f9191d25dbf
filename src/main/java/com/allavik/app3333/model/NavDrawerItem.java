/*
 * The title is fixed at construction, since there is no setter.
 */
package com.allavik.app3333.model;

/**
 * One section of the main list.
 */
public class NavDrawerItem {
    private String title;

    public NavDrawerItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
