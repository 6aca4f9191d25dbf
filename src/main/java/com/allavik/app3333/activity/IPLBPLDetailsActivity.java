/*
 * Opens a series page in a web view that can play video fullscreen, built from two intent extras
 * that may each carry a second value after a '}' separator. onCreate splits them into a page path,
 * an X-Requested-With header value, a scheme keyword and an optional loading label, then builds
 * the full URL. It loads the page at once, or after a two-second delay that shows the label first.
 * Every followed link is reloaded with the same header map, and the chrome client's fullscreen
 * callback swaps orientation and window flags. Back walks web history, onDestroy cancels the
 * delayed load, and onResume closes the screen when Util.isVpnConnect is true.
 */
package com.allavik.app3333.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.allavik.app3333.R;
import com.allavik.app3333.Util.AllConstants;
import com.allavik.app3333.Util.PTLog;
import com.allavik.app3333.Util.Util;
import com.allavik.app3333.Util.VideoEnabledWebChromeClient;
import com.allavik.app3333.Util.VideoEnabledWebView;
import com.allavik.app3333.listeners.AdOptionListener;

import java.util.HashMap;
import java.util.Map;

public class IPLBPLDetailsActivity extends AppCompatActivity implements AdOptionListener {

    private VideoEnabledWebChromeClient webChromeClient;
    private VideoEnabledWebView mwebview;
    private ProgressBar progressDialog;
    ProgressDialog loadingDialog;

    TextView domainNameView;
    Handler handler;
    /**
     * Filled once in onCreate with only X-Requested-With, then sent with the first load and with
     * every link followed through shouldOverrideUrlLoading.
     */
    Map<String, String> requestHeaders = new HashMap<>();
    /**
     * Delay in milliseconds, 2 * 1000 = 2000, between showing the loading label and starting the
     * page load.
     */
    private final int LOAD_START_TIME = 2 * 1000;
    /**
     * Holds the raw extra, then the part before '}', then the scheme-prefixed URL; the delayed
     * runnable reads the final value.
     */
    String seriesUrl = "";


    /**
     * Builds a new smart banner and makes it the only child of layout_addview; the container is
     * set visible only once the ad reports loaded, so after a failed request it keeps the
     * visibility given by the layout.
     */
    private void refreshAddView() {

        final LinearLayout layoutAdView = (LinearLayout) findViewById(R.id.layout_addview);

        AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.add_mov_id));
        mAdView.setAdSize(AdSize.SMART_BANNER);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                layoutAdView.setVisibility(View.VISIBLE);
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Clearing first means that repeated calls replace the banner instead of stacking several
        // of them.
        layoutAdView.removeAllViews();
        layoutAdView.addView(mAdView);

    }

    /**
     * Creates and configures loadingDialog without calling show on it.
     */
    private void showProgressDialog() {

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setCancelable(true);
        loadingDialog.setMessage(getString(R.string.data_loading_progress));
    }

    public void onClickBack(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler must exist before the delayed load is posted and before onDestroy clears its
        // callbacks.
        handler=new Handler();
        setContentView(R.layout.activity_ipl_bpl_details);

        progressDialog = (ProgressBar) findViewById(R.id.progressBarLoading);
        domainNameView=(TextView)findViewById(R.id.domain_name);
        Intent intent = getIntent();
         String seriesUrlwithheader= intent.getStringExtra(AllConstants.KEY_SERIES_URL);
        String seriesDomainwithheader= intent.getStringExtra(AllConstants.KEY_SERIES_DOMAIN);

        // With no '}' in the extra, the whole string is used as the page path.
        seriesUrl = seriesUrlwithheader;
        String x_requested_with="";

        // Format: "<url>}<X-Requested-With value>"
        try {
            // For example, 'example.com/live}com.app' gives seriesUrl 'example.com/live' and the
            // header value 'com.app'.
            if(seriesUrlwithheader.contains("}")) {
                String strArray[] = seriesUrlwithheader.split("\\}");
                 seriesUrl = strArray[0].trim();
                // For 'example.com/live}', split drops the trailing empty string and returns one
                // element, so the length check keeps the header value empty.
                if (strArray.length > 1)
                    x_requested_with = strArray[1].trim();
            }
        } catch (Exception ex){}

        // Format: "<domain type>}<domain shown while loading>"
        String loadingDomain = "";
        try {
            if(seriesDomainwithheader.contains("}")) {
                // No length check guards index 1 here: for 'secure}' the index throws, the catch
                // leaves loadingDomain empty, and seriesDomainwithheader has already become
                // 'secure'.
                String strArray[] = seriesDomainwithheader.split("\\}");
                seriesDomainwithheader = strArray[0].trim();
                loadingDomain = strArray[1].trim();
            }
        } catch (Exception ex){}

        String httpDomain = "https://www.";
        if(seriesDomainwithheader.equalsIgnoreCase("secure")){
            httpDomain = "https://";
        } else if(seriesDomainwithheader.equalsIgnoreCase("not_secure")){
            httpDomain = "http://";
        } else if(seriesDomainwithheader.equalsIgnoreCase("not_secure_www")){
            httpDomain = "http://www.";
        }

         seriesUrl = new StringBuilder(httpDomain).append( seriesUrl).toString();

        // The header is added even when no value was given, in which case it is sent empty.
        requestHeaders.put("X-Requested-With", x_requested_with);


        mwebview = (VideoEnabledWebView) findViewById(R.id.webView);
        // JavaScript, wide viewport and overview mode let the page run its scripts and fit the
        // screen width.
        mwebview.getSettings().setJavaScriptEnabled(true);
        mwebview.getSettings().setUseWideViewPort(true);
        mwebview.getSettings().setLoadWithOverviewMode(true);

        // Initialize the VideoEnabledWebChromeClient and set event handlers
        View nonVideoLayout = findViewById(R.id.nonVideoLayout);
        ViewGroup videoLayout = (ViewGroup) findViewById(R.id.videoLayout);
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        // The empty onProgressChanged override replaces the client's own progress handling, so the
        // spinner is driven only by onPageStarted and onPageFinished below.
        webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, mwebview)
        {
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        };

        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback()
        {
            @Override
            public void toggledFullscreen(boolean fullscreen)
            {
                // Switch orientation, fullscreen flags and system UI with the video's fullscreen state
                PTLog.d("TAG", ">>>webclient fullscreen: " + fullscreen);

                if (fullscreen)
                {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    // System UI visibility flags exist only from API 14, hence the version check
                    // in both branches.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    {
                        //noinspection all
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                }
                else
                {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    // Clearing with &= ~flag removes only these two bits and leaves any other
                    // window flags as they were.
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    {
                        //noinspection all
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }

                }
            }
        });

        mwebview.setWebChromeClient(webChromeClient);

        mwebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                progressDialog.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressDialog.setVisibility(View.VISIBLE);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.d("Webview", "Webview loadpage");
                view.loadUrl(url, requestHeaders);

                return true;
            }
        });


        // When offline, no page is loaded and the activity stays open with an empty web view;
        // loadingDialog is still null at this point, so the dismiss is skipped.
        if (!Util.isNwConnected(IPLBPLDetailsActivity.this)) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            Toast.makeText(IPLBPLDetailsActivity.this, "Please Connect internet", Toast.LENGTH_LONG).show();
            return;
        }

        // With no label the page loads immediately; otherwise the label shows for LOAD_START_TIME,
        // 2000 ms, before the runnable hides it and starts the load.
        if(loadingDomain.equals("")) {
            domainNameView.setVisibility(View.GONE);
            mwebview.loadUrl(seriesUrl, requestHeaders);
        }else {
            domainNameView.setVisibility(View.VISIBLE);
            domainNameView.setText("Loading from url "+loadingDomain);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    domainNameView.setVisibility(View.GONE);

                    showProgressDialog();
                    mwebview.loadUrl(seriesUrl, requestHeaders);

                }
            }, LOAD_START_TIME);

        }

    }


    @Override
    protected void onDestroy() {
        // Removing the pending runnable first stops a delayed load from calling loadUrl on the web
        // view destroyed on the next line.
        handler.removeCallbacksAndMessages(null);
        mwebview.destroy();
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web view's history and closes the activity only when there
        // is nothing to go back to; the key is always consumed.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {

            if (mwebview.canGoBack()) {
                mwebview.goBack();
            } else {
                finish();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The AdOptionListener callbacks are implemented as empty methods.
     */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailLoaded() {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the check runs on every resume, the screen also closes when the user returns to
        // it while a VPN is reported.
        if(Util.isVpnConnect()){
            finish();
        }
    }

}
