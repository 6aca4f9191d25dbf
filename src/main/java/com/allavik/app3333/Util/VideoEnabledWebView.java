/*
 * A plain WebView subclass with only the two-argument constructor, so it can be inflated from a
 * layout and cast to its own type.
 */
package com.allavik.app3333.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView that a VideoEnabledWebChromeClient plays full screen videos for.
 */
public class VideoEnabledWebView extends WebView {

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
