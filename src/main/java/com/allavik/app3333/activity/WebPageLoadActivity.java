/*
 * Loads one page in a VideoEnabledWebView with JavaScript enabled; subclasses reuse the layout and
 * the protected webView after calling super.onCreate.
 */
package com.allavik.app3333.activity;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.allavik.app3333.R;
import com.allavik.app3333.Util.VideoEnabledWebView;

/**
 * Shows the page at the "url" extra; links open inside it.
 */
public class WebPageLoadActivity extends AppCompatActivity {
    /**
     * Set in onCreate; it is protected so WebLoadVideoActivity can attach its client to it.
     */
    protected VideoEnabledWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        webView = (VideoEnabledWebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
