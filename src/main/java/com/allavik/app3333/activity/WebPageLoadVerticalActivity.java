package com.allavik.app3333.activity;

/**
 * A WebPageLoadActivity that the manifest holds in portrait.
 */
public class WebPageLoadVerticalActivity extends WebPageLoadActivity {
}
