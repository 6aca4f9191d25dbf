/*
 * Reuses the parent's page loading, then sets a VideoEnabledWebChromeClient built from this
 * layout's nonVideoLayout and videoLayout. The client's toggle callback adds or clears the
 * window's full screen flag.
 */
package com.allavik.app3333.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.allavik.app3333.R;
import com.allavik.app3333.Util.VideoEnabledWebChromeClient;

/**
 * A WebPageLoadActivity whose page can play its video full screen, the window's status bar hidden
 * meanwhile.
 */
public class WebLoadVideoActivity extends WebPageLoadActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first: it sets the content view and assigns webView, which the
        // lookups and the client below need. The page load it starts is already under way when the
        // client is set.
        super.onCreate(savedInstanceState);
        VideoEnabledWebChromeClient webChromeClient = new VideoEnabledWebChromeClient(findViewById(R.id.nonVideoLayout),
                (ViewGroup) findViewById(R.id.videoLayout), getLayoutInflater().inflate(R.layout.view_loading_video, null), webView);
        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                if (fullscreen) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        });
        webView.setWebChromeClient(webChromeClient);
    }
}
