/*
 * Holds static helpers, mostly for showing ads from three SDKs (AdMob, Facebook and StartApp),
 * each turned on or off by a boolean preference. loadInterstitial creates the enabled
 * interstitials and displayInterstitial shows whichever is ready, trying AdMob first, then
 * Facebook, then StartApp. A loading dialog and a single listener are shared across those calls.
 * refreshAddView fills a banner container using the same priority and falls back on load failure.
 * The rest are small unrelated helpers: HTTP GET connections, UTC-to-local date and time text,
 * network and VPN checks, invite share intents and alert dialogs.
 */
package com.allavik.app3333.Util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.allavik.app3333.R;
import com.allavik.app3333.listeners.AdOptionListener;
import com.allavik.app3333.listeners.DialogClickInterface;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Describe about share class contain the utility functions. They are used for
 * all other classes where ever it needed.
 */
public class Util {

    /**
     * Passed as the recipient in smsInvite, so the SMS screen opens with no address filled in.
     */
    public static final String EMPTY_STRING = "";
    private static final String TAG = "Util";
    /**
     * Loading dialog that showAdDialog puts up just before an interstitial is shown. Each
     * network's opened or displayed callback calls dismissAd to close it.
     */
    private static Dialog mAdDialog;
    /**
     * AdMob interstitial. loadInterstitial creates it only while it is null, and its close
     * callback reloads it so the same instance is ready again.
     */
    private static InterstitialAd interstitial;
    /**
     * Second AdMob interstitial, used only by loadInterstitialAdvance and
     * displayLoadedInterstitial. It is replaced by a new instance on every loadInterstitialAdvance
     * call.
     */
    private static InterstitialAd interstitialPreLoad;

    /**
     * One listener shared by the callbacks of every network. displayInterstitial and
     * displayLoadedInterstitial overwrite it, so close, load and fail events reach whichever
     * caller displayed last; destroyAd sets it to null.
     */
    private static AdOptionListener mAdOptionListener;
    /**
     * Tracks the preloaded AdMob ad. Only the listener set in loadInterstitialAdvance changes it:
     * true on load, false on close or failure.
     */
    private static AtomicBoolean isAdLoaded = new AtomicBoolean(false);
    private static StartAppAd startAppAd;
    /**
     * Only the StartApp load callbacks in loadStartApp change it: true when an ad is received,
     * false when receiving fails. displayInterstitial shows StartApp only while it is true.
     */
    private static boolean isStartAppLoaded = false;
    /**
     * Facebook interstitial. loadInterstitial creates it once, and its dismiss callback loads the
     * next ad into the same object.
     */
    private static com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * Encodes the constant's UTF-8 bytes as Base64. Base64.DEFAULT wraps long output and ends it
     * with a newline, so the result carries a trailing line break. If the charset lookup throws,
     * the empty initial value is returned.
     */
    public static String api_key() {
        String api_key = "";
        try {
            api_key = Base64.encodeToString(AllConstants.API_KEY.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return api_key;
    }

    /**
     * Destroys the Facebook interstitial if one exists and clears the shared listener, so later
     * callbacks from any network notify nobody.
     */
    public static void destroyAd(Context mContext) {
        if (interstitialAd != null)
            interstitialAd.destroy();
        mAdOptionListener = null;

    }

    /**
     * Dismisses only when a dialog exists and is on screen, so calling it twice or before any ad
     * has been shown does nothing.
     */
    private static void dismissAdDialog() {
        if (mAdDialog != null && mAdDialog.isShowing())
            mAdDialog.dismiss();
    }

    /**
     * Returns true when an ad is being shown, and also when offline after a toast. Returns false
     * when the app is in the background or no enabled network has an ad ready. Example: with AdMob
     * and Facebook both on, the AdMob ad not loaded and the Facebook ad loaded, a new AdMob
     * request is made and the Facebook ad is shown, returning true.
     */
    public static boolean displayInterstitial(Activity mContext, AdOptionListener mAdOptionListener) {
        // This check blocks the calling thread until the foreground task finishes.
        if (isApplicationBroughtToBackground(mContext))
            return false;
        // Offline returns true, the same value as a shown ad, so callers cannot tell the two cases
        // apart from the result.
        if (!isNwConnected(mContext)) {
            Toast.makeText(mContext, mContext.getString(R.string.network_error_toast), Toast.LENGTH_LONG).show();
            return true;
        }


        // Stored before anything is shown, so the close or fail callbacks of the ad about to
        // appear report to this caller.
        Util.mAdOptionListener = mAdOptionListener;
        boolean isShowAdmob = Preferences.loadBoolean(mContext, AllConstants.KEY_ADMOB_AD_SHOW, false);
        boolean isShowFacebookAd = Preferences.loadBoolean(mContext, AllConstants.KEY_FACEBOOK_AD_SHOW, false);
        boolean isShowStartApp = Preferences.loadBoolean(mContext, AllConstants.KEY_STARTSPP_AD_SHOW, false);


        PTLog.d(TAG, "Interstitial ad isShowFacebookAd: " + isShowFacebookAd);
        PTLog.d(TAG, "Interstitial ad isShowAdmob: " + isShowAdmob);
        PTLog.d(TAG, "Interstitial ad isShowStartApp: " + isShowStartApp);


        // AdMob is preferred. Its field stays null until loadInterstitial has run with AdMob
        // enabled, and that case falls through to the other networks.
        if (isShowAdmob) {
            if (interstitial != null && interstitial.isLoaded()) {
                PTLog.d(TAG, "Util>>>Interstitial ad  admob showing: ");
                showAdDialog(mContext);
                interstitial.show();
                return true;
            } else if (isShowFacebookAd) {
                // The AdMob ad was not ready, so a new request is started while a fallback network
                // is tried. This gives AdMob a chance of being loaded by the next call.
                if (interstitial != null)
                    interstitial.loadAd(new AdRequest.Builder().build());
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    PTLog.d(TAG, "Interstitial ad  facebook showing: ");
                    showAdDialog(mContext);
                    interstitialAd.show();
                    return true;
                } else {
                    // StartApp is the last resort. It requires its preference, an existing
                    // StartAppAd and a received ad.
                    if (isShowStartApp && startAppAd != null && isStartAppLoaded) {
                        showAdDialog(mContext);
                        showStartAppAd(mContext);
                        return true;
                    }

                }
            } else if (isShowStartApp) {
                if (interstitial != null)
                    interstitial.loadAd(new AdRequest.Builder().build());

                if (startAppAd != null && isStartAppLoaded) {
                    showAdDialog(mContext);
                    showStartAppAd(mContext);
                    return true;
                }
            }

        } else if (isShowFacebookAd) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                PTLog.d(TAG, "Interstitial ad  facebook showing: ");
                showAdDialog(mContext);
                interstitialAd.show();
                return true;
            } else {
                if (isShowStartApp && startAppAd != null && isStartAppLoaded) {
                    showAdDialog(mContext);
                    showStartAppAd(mContext);
                    return true;
                }

            }

        } else {
            // Neither AdMob nor Facebook is on, so StartApp is the only candidate.
            if (isShowStartApp && startAppAd != null && isStartAppLoaded) {
                showAdDialog(mContext);
                showStartAppAd(mContext);
                return true;
            }

        }


        // Reached when nothing was shown. A fresh StartApp load starts whether or not StartApp is
        // enabled, and it replaces any existing StartAppAd object.
        loadStartApp(mContext);

        return false;
    }

    /**
     * Shows only the preloaded AdMob ad from loadInterstitialAdvance. Unlike displayInterstitial,
     * it checks neither the network nor the foreground state and puts up no loading dialog. It
     * still replaces the shared listener even when nothing is shown.
     */
    public static boolean displayLoadedInterstitial(AdOptionListener mAdOptionListener) {
        Util.mAdOptionListener = mAdOptionListener;

        if (interstitialPreLoad != null && interstitialPreLoad.isLoaded()) {
            interstitialPreLoad.show();
            return true;

        }


        return false;
    }

    public static int dpToPx(Context mContext, int dp) {
        // Scales by the display density factor. For example, at density 2 (320 dpi), 10 dp gives
        // 20 px.
        return Math.round(dp * mContext.getResources().getDisplayMetrics().density);
    }

    /**
     * Returns the base URL saved in preferences, or the built-in default when none is saved.
     */
    public static String getBaseUrl(Context mContext) {
        return Preferences.loadString(mContext, AllConstants.KEY_BASE_URL, "https://api.example/api/");
    }

    /**
     * Joins mDate, a space, currentTime and " GMT+00:00", then parses the result as a UTC time. It
     * re-formats that time as "MMM dd, yyyy" in the device's default zone and locale, so the day
     * can differ from the UTC day. Example: mDate "23:30" plus a date in currentTime, in a zone at
     * UTC+2, gives the following day. When mDate is empty, the pattern drops the time part and
     * currentTime must carry the date alone. Any parse failure returns "".
     */
    public static String getDateStringtoLocal(String mDate, String currentTime) {
        DateFormat f = new SimpleDateFormat("HH:mm MMM dd,yyyy z");
        if (mDate.length() == 0) {
            f = new SimpleDateFormat(" MMM dd,yyyy z");
        }
        try {
            Date date = f.parse(mDate + " " + currentTime + " GMT+00:00");
            DateFormat newFormat = new SimpleDateFormat("MMM dd, yyyy");
            String finalString = newFormat.format(date);
            PTLog.d("Current Date Time : " + finalString);
            return finalString;
        } catch (Exception e) {
            //no op
        }

        return "";
    }

    /**
     * Create HTTP connection with URL and return it.
     *
     * @param url
     * @return
     */
    public static HttpURLConnection getHttpConnection(String url) {
        // Only opens the connection object and configures it; no request is sent until a caller
        // reads the response. Both timeouts are 120000 ms, two minutes. Any exception, such as a
        // malformed URL, yields null.
        HttpURLConnection httpConn = null;
        try {
            PTLog.d(TAG, "Util>>>url: " + url);
            URL httpUrl = new URL(url);
            httpConn = (HttpURLConnection) httpUrl.openConnection();
            httpConn.setRequestProperty(AllConstants.HEADER_KEY, AllConstants.APP_KEY);
            httpConn.setRequestMethod("GET");
            httpConn.setReadTimeout(120000);
            httpConn.setConnectTimeout(120000);
            return httpConn;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * GETs url through getHttpConnection and returns the body, its lines joined without
     * separators. A status other than 200 throws.
     */
    public static String readUrl(String url) throws IOException {
        HttpURLConnection con = getHttpConnection(url);
        // getResponseCode is what sends the GET request and waits for the status line.
        if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + con.getResponseCode() + " from " + url);
        }
        StringBuilder body = new StringBuilder();
        // The stream is decoded with the platform default charset. The finally block closes the
        // reader even when a read throws.
        BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line);
            }
        } finally {
            reader.close();
        }
        return body.toString();
    }

    /**
     * Builds a connection with the same header, method and two-minute timeouts as
     * getHttpConnection, and likewise returns null on any exception.
     */
    public static HttpURLConnection getHttpConnectionShort(String url) {
        HttpURLConnection httpConn = null;
        try {
            PTLog.d(TAG, "Util>>>url: " + url);
            URL httpUrl = new URL(url);
            httpConn = (HttpURLConnection) httpUrl.openConnection();
            httpConn.setRequestProperty(AllConstants.HEADER_KEY, AllConstants.APP_KEY);
            httpConn.setRequestMethod("GET");
            httpConn.setReadTimeout(120000);
            httpConn.setConnectTimeout(120000);
            return httpConn;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Parses the same UTC string as getDateStringtoLocal but outputs only the local clock time in
     * 12-hour form with an AM/PM marker. Example: "14:30" UTC in a zone at UTC+2 gives "04:30 PM".
     * There is no empty-mDate case here, so an empty mDate fails to parse and returns "".
     */
    public static String getTimeStringtoLocal(String date, String currentTime) {
        DateFormat f = new SimpleDateFormat("HH:mm MMM dd,yyyy z");
        try {
            Date datec = f.parse(date + " " + currentTime + " GMT+00:00");
            DateFormat newFormat = new SimpleDateFormat("hh:mm aaa");
            String finalString = newFormat.format(datec);
            PTLog.d("Current Date Time : " + finalString);

            return finalString;
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * Reports only on the AdMob interstitial. It is false when that ad was never created.
     */
    public static boolean isAdLoading() {
        if (interstitial != null && interstitial.isLoading()) {
            return true;
        } else
            return false;

    }

    /**
     * Runs ForegroundCheckTask on the thread pool and waits on get(), so the caller is blocked
     * until it completes. An exception or interruption counts as not in foreground, which makes
     * this return true.
     */
    public static boolean isApplicationBroughtToBackground(final Context context) {
        boolean isInForeground;
        try {
            isInForeground = new ForegroundCheckTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (Exception e) {
            isInForeground = false;
        }
        Log.d(TAG, "Util>>>App is in foreground: " + isInForeground);

        return !isInForeground;
    }

    /**
     * Check the internet connection using connectivity manager. If the the
     * connection is available it return true other wise false.
     *
     * @param context
     * @return true if a network is connected or connecting
     */
    public static boolean isNwConnected(Context context) {
        // A null context is treated as connected, so callers go ahead rather than showing the
        // offline path.
        if (context == null)
            return true;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }

    /**
     * Collects the names of interfaces that are up and looks for the exact name "tun0". A tunnel
     * with another name, such as "tun1", is not counted. If listing the interfaces throws, the
     * list stays empty and the result is false.
     */
    public static boolean isVpnConnect() {
        List<String> networkList = new ArrayList<>();
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }
        } catch (Exception ex) {
            Log.d("tag", "isVpnUsing Network List didn't received");
        }

        return networkList.contains("tun0");
    }

    /**
     * Builds a Facebook banner with the placement ID from preferences, or a fixed default ID. It
     * replaces the container's children with it before loading. The container is made visible only
     * on a successful load. On error, a StartApp banner replaces it when StartApp is enabled;
     * otherwise the container's visibility is left unchanged.
     */
    private static void loadFacebookBanner(final Activity mContext, final LinearLayout adContent) {
        final boolean isShowStartApp = Preferences.loadBoolean(mContext, AllConstants.KEY_STARTSPP_AD_SHOW, false);
        final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(mContext, Preferences.loadString(mContext, AllConstants.KEY_FACEBOOK_AD_ID_BANNER, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID"), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new com.facebook.ads.AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                if (isShowStartApp) {
                    loadStartAppBanner(mContext, adContent);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                adContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        adContent.removeAllViews();
        adContent.addView(adView);
        adView.loadAd();
    }

    /**
     * Creates the ad object of each enabled network only while its field is null, so repeated
     * calls do not duplicate or restart loads. The callbacks notify the shared static listener
     * that displayInterstitial sets.
     */
    public static void loadInterstitial(final Context mContext, final AdOptionListener adOptionListener) {
        boolean isShowAdmob = Preferences.loadBoolean(mContext, AllConstants.KEY_ADMOB_AD_SHOW, false);
        boolean isShowFacebookAd = Preferences.loadBoolean(mContext, AllConstants.KEY_FACEBOOK_AD_SHOW, false);
        boolean isShowStartApp = Preferences.loadBoolean(mContext, AllConstants.KEY_STARTSPP_AD_SHOW, false);


        PTLog.d(TAG, "Interstitial ad isShowFacebookAd: " + isShowFacebookAd);
        PTLog.d(TAG, "Interstitial ad isShowAdmob: " + isShowAdmob);
        PTLog.d(TAG, "Interstitial ad isShowStartApp: " + isShowStartApp);


        if (isShowFacebookAd && interstitialAd == null) {
            interstitialAd = new com.facebook.ads.InterstitialAd(mContext, Preferences.loadString(mContext, AllConstants.KEY_FACEBOOK_AD_ID_INTERTIAL, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID"));
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdClicked(Ad ad) {
                    // Interstitial ad was clicked.
                    Log.d(TAG, "Interstitial ad clicked!");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                    if (mAdOptionListener != null)
                        mAdOptionListener.onAdLoaded();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    Log.e(TAG, "Interstitial ad dismissed.");


                    if (mAdOptionListener != null) {
                        mAdOptionListener.onAdClose();


                    }
                    // isShowFacebookAd is captured when the ad is created. The reload after
                    // dismissal follows the preference as it was then, not as it is now.
                    if (isShowFacebookAd)
                        interstitialAd.loadAd();
                }

                @Override
                public void onInterstitialDisplayed(Ad arg0) {
                    // Interstitial displayed callback
                    Log.e(TAG, "Interstitial ad displayed.");
                    // The ad is on screen, so the loading dialog from showAdDialog is closed.
                    dismissAd();
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Interstitial ad impression logged callback
                    Log.d(TAG, "Interstitial ad impression logged!");
                }
            });
            interstitialAd.loadAd();

        }

        if (isShowAdmob && interstitial == null) {
            interstitial = new InterstitialAd(mContext);
            interstitial.setAdUnitId(Preferences.loadString(mContext, AllConstants.KEY_ADMOB_ID_INTERTIAL, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {

                    Log.d("adload", "onAdClosed: ");

                    if (mAdOptionListener != null)
                        mAdOptionListener.onAdClose();

                    // Reload right after closing, so the same instance is ready for the next
                    // displayInterstitial.
                    if (isShowAdmob)
                        interstitial.loadAd(new AdRequest.Builder().build());

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // Code to be executed when an ad request fails.
                    Log.d("adload", "onAdFailedToLoad: ");

                    // No retry happens here. The next load starts only when displayInterstitial
                    // takes a fallback branch and requests a new AdMob ad.
                    if (mAdOptionListener != null)
                        mAdOptionListener.onAdFailLoaded();
                }

                @Override
                public void onAdLoaded() {

                    PTLog.d("tag", ">>>new ad showing");
                    Log.d("adload", "onAdLoaded: ");

                    if (mAdOptionListener != null)
                        mAdOptionListener.onAdLoaded();


                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    // Opening the ad closes the loading dialog, as the other networks do in their
                    // display callbacks.
                    dismissAd();
                }


            });
            interstitial.loadAd(adRequest);


        }
        // StartApp is loaded here only if no StartAppAd exists yet. Later loads come from
        // showStartAppAd's callbacks and from displayInterstitial when nothing was shown.
        if (isShowStartApp && startAppAd == null) {

            loadStartApp(mContext);

        }


    }

    /**
     * Creates a new preloaded AdMob interstitial on every call, dropping any earlier one even if
     * it was already loaded. Its ad unit ID comes from a string resource rather than preferences.
     */
    public static void loadInterstitialAdvance(Activity mContext) {
        interstitialPreLoad = new InterstitialAd(mContext);
        interstitialPreLoad.setAdUnitId(mContext.getString(R.string.ad_unit_id_inter));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialPreLoad.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {

                Log.d("adload", "onAdClosed: pre");
                isAdLoaded.set(false);
                if (mAdOptionListener != null)
                    mAdOptionListener.onAdClose();


            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Code to be executed when an ad request fails.
                isAdLoaded.set(false);
                Log.d("adload", "onAdFailedToLoad: pre");
                if (mAdOptionListener != null)
                    mAdOptionListener.onAdFailLoaded();
            }

            @Override
            public void onAdLoaded() {
                PTLog.d("tag", ">>>new ad showing");
                Log.d("adload", "onAdLoaded: pre");
                isAdLoaded.set(true);
                if (mAdOptionListener != null)
                    mAdOptionListener.onAdLoaded();

            }
        });
        interstitialPreLoad.loadAd(adRequest);
    }

    /**
     * Replaces startAppAd with a new object and starts loading it. The receive and fail callbacks
     * set the shared isStartAppLoaded flag that displayInterstitial checks.
     */
    private static void loadStartApp(final Context mContext) {
        startAppAd = new StartAppAd(mContext);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                // Start App to be executed after receiving an ad.
                isStartAppLoaded = true;
                Log.d(TAG, "onReceiveAd: show_ad");


            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad arg0) {
                // Start App to be executed if an ad receive fails.
                isStartAppLoaded = false;
                Log.d(TAG, "onFailedToReceiveAd: show_ad");

            }

        });
    }

    /**
     * Builds a StartApp banner and puts it in place of the container's children. The container
     * becomes visible only when the banner reports an ad; a failure only logs.
     */
    private static void loadStartAppBanner(final Activity mContext, final LinearLayout adContent) {
        PTLog.d(TAG, ">>>Banner Loading Startapp: ");
        Banner banner = new Banner(mContext, new BannerListener() {
            @Override
            public void onReceiveAd(View banner) {
                PTLog.d(TAG, ">>>Banner Startapp loaded: ");
                adContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailedToReceiveAd(View banner) {
                PTLog.d(TAG, ">>>Banner Startapp failed: ");
            }

            @Override
            public void onClick(View banner) {
            }
        });
        adContent.removeAllViews();
        adContent.addView(banner);
    }

    /**
     * Contains the intent to share all the activity able to receive any data
     * from other activity.
     *
     * @param context
     */
    public static void otherAppInvite(Context context) {
        // Finds every activity that accepts plain-text ACTION_SEND and builds an explicit intent
        // for each. It skips packages whose name contains any listed term, then picks the extras
        // by package name. Those targets are shown in one chooser. If every target is skipped,
        // nothing is started.
        List<LabeledIntent> intentList = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();

        Intent mainSenderIntent = new Intent();
        mainSenderIntent.setAction(Intent.ACTION_SEND);
        mainSenderIntent.setType("text/plain");

        List<ResolveInfo> resolvedInfoList = context.getPackageManager().queryIntentActivities(mainSenderIntent, 0);

        if (!resolvedInfoList.isEmpty()) {
            for (ResolveInfo resInfo : resolvedInfoList) {
                String sharedPackageName = resInfo.activityInfo.packageName;
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(sharedPackageName, resInfo.activityInfo.name));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.setPackage(resInfo.activityInfo.packageName);

                // Matching is by case-sensitive substring, which is why "file" and "File" are both
                // listed. This filter runs first, so a package matching both a skip term and a
                // messaging term is skipped.
                if (sharedPackageName.contains("wifi") || sharedPackageName.contains("bluetooth") || sharedPackageName.contains("nfc") || sharedPackageName.contains("connect") || sharedPackageName.contains("memo") || sharedPackageName.contains("translate") || sharedPackageName.contains("gps") || sharedPackageName.contains("file") || sharedPackageName.contains("File") || sharedPackageName.contains("drive") || sharedPackageName.contains("office") || sharedPackageName.contains("docs") || sharedPackageName.contains("dropbox") || sharedPackageName.contains("beam") || sharedPackageName.contains("keep"))
                    continue;

                // Messaging-style packages get the invite message as both the text and the
                // subject.
                if (sharedPackageName.contains("sms") || sharedPackageName.contains("mms") || sharedPackageName.contains("talk") || sharedPackageName.contains("messaging") || sharedPackageName.contains("twitter") || sharedPackageName.contains("com.facebook.orca")) {
                    intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.invite_message));
                    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.invite_message));
                } else if (sharedPackageName.contains("whatsapp")) {
                    intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.invite_message));
                } else {
                    intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.invite_message));
                    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.invite_message_subject));
                }
                intentList.add(new LabeledIntent(intent, sharedPackageName, resInfo.loadLabel(packageManager), resInfo.icon));
            }

            if (!intentList.isEmpty()) {
                // The first intent becomes the chooser's main target and is removed from the list.
                // The rest go in EXTRA_INITIAL_INTENTS, so no target appears twice and each keeps
                // its label and icon.
                Intent openInChooser = Intent.createChooser(intentList.remove(0), "Choose app to share");
                LabeledIntent[] extraIntents = intentList.toArray(new LabeledIntent[intentList.size()]);
                openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
                context.startActivity(openInChooser);
            }
        }
    }

    /**
     * Fills the container with a banner, preferring AdMob, then Facebook, then StartApp by
     * preference. The new view is added right away, but the container is made visible only after a
     * load succeeds.
     */
    public static void refreshAddView(final Activity mContext, final LinearLayout adContent, int adType) {
        final boolean isShowAdmob = Preferences.loadBoolean(mContext, AllConstants.KEY_ADMOB_AD_SHOW, false);
        boolean isShowFacebookAd = Preferences.loadBoolean(mContext, AllConstants.KEY_FACEBOOK_AD_SHOW, false);
        boolean isShowStartApp = Preferences.loadBoolean(mContext, AllConstants.KEY_STARTSPP_AD_SHOW, false);


        PTLog.d(TAG, ">>>Banner ad isShowFacebookAd: " + isShowFacebookAd);
        PTLog.d(TAG, ">>>Banner ad isShowAdmob: " + isShowAdmob);
        PTLog.d(TAG, ">>>Banner ad isShowStartApp: " + isShowStartApp);
        if (isShowAdmob) {
            //admob Load
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(mContext);
            adView.setAdUnitId(Preferences.loadString(mContext, AllConstants.KEY_ADMOB_ID_BANNER, "YOUR_ADMOB_BANNER_AD_UNIT_ID"));

            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            // Final copies of the flags for the anonymous listener to capture.
            final boolean finalIsShowFacebookAd1 = isShowFacebookAd;
            final boolean finalIsShowStartApp1 = isShowStartApp;
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContent.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // On AdMob failure, Facebook is tried before StartApp. loadFacebookBanner's
                    // own error handler then tries StartApp, so StartApp is reached either way
                    // when it is enabled.
                    if (finalIsShowFacebookAd1) {
                        loadFacebookBanner(mContext, adContent);
                    } else if (finalIsShowStartApp1)
                        loadStartAppBanner(mContext, adContent);
                }

            });
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            adContent.removeAllViews();
            adContent.addView(adView);
        } else if (isShowFacebookAd) {
            loadFacebookBanner(mContext, adContent);
        } else if (isShowStartApp) {
            loadStartAppBanner(mContext, adContent);
        }

    }

    /**
     * adType is a string resource ID holding the AdMob ad unit. This path ignores the network
     * preferences and has no fallback. SMART_BANNER sizes the ad to the screen width.
     */
    public static void refreshAddViewSmartBanner(final Activity mContext, final LinearLayout adContent, int adType) {

        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(mContext);
        adView.setAdUnitId(mContext.getString(adType));
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adContent.setVisibility(View.VISIBLE);

            }

        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adContent.removeAllViews();
        adContent.addView(adView);

    }

    /**
     * Creates a new dialog on each call and stores it for dismissAdDialog. It cannot be cancelled
     * by the user, so it stays until an ad callback closes it. After show(), the current window
     * attributes are copied and only the width is changed to match the parent.
     */
    private static void showAdDialog(Activity mContext) {
        mAdDialog = new Dialog(mContext);
        mAdDialog.setContentView(R.layout.dialog_loading_ad);
        mAdDialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(mAdDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        mAdDialog.show();
        mAdDialog.getWindow().setAttributes(lp);
    }

    /**
     * Display the alert dialog. We can reuse it throughout the app by just
     * passing the activity context and message to show.
     *
     * @param activityContext
     * @param message
     */
    public static void showAlertDialog(final Activity activityContext, String message, final DialogClickInterface listener) {
        // Shows a non-cancellable message with a single exit button. Tapping it dismisses the
        // dialog first and then calls the listener, so listener must not be null.
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.btn_exit,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                listener.onPositiveButtonClick();
                            }
                        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    public static void showAlertMessage(Context mContext, String title, String message) {
        // Uses the AndroidX AppCompat builder, which needs a context with an AppCompat theme. The
        // OK button only dismisses the dialog.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(
                R.string.btn_ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * startAppAd must be non-null; every caller checks this first.
     */
    private static void showStartAppAd(final Context mContext) {
        startAppAd.showAd(new AdDisplayListener() {

            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad arg0) {
                // Start App to be executed after a displayed ad is hidden.
                Log.d(TAG, "Util>>>adHidden: show_ad");

                if (mAdOptionListener != null)
                    mAdOptionListener.onAdClose();

                // After an ad is hidden, a new StartAppAd is loaded so the next display has one
                // ready.
                loadStartApp(mContext);
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad arg0) {
                // Start App to be executed after an ad is displayed.
                dismissAd();
                Log.d(TAG, "Util>>>adDisplayed: show_ad");
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad arg0) {
                // Start App to be executed after an ad is clicked.
                Log.d(TAG, "adClicked: show_ad");
            }


            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad arg0) {
                // Start App to be executed if an ad is not displayed.
                Log.d(TAG, "adNotDisplayed: show_ad");
                if (mAdOptionListener != null)
                    mAdOptionListener.onAdFailLoaded();

                // A failed display closes the loading dialog, reports the failure to the shared
                // listener and starts a fresh load.
                dismissAd();
                loadStartApp(mContext);

            }
        });

    }

    /**
     * Intent to share to sms app.
     *
     * @param context
     */
    public static void smsInvite(Context context) {
        // Opens the SMS app's compose screen through its MIME type, with an empty recipient and
        // the invite text as the body. startActivity throws ActivityNotFoundException when no app
        // handles this type.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setType("vnd.android-dir/mms-sms");
        sendIntent.putExtra("address", EMPTY_STRING);
        sendIntent.putExtra("sms_body", context.getResources().getString(R.string.invite_message));
        context.startActivity(sendIntent);
    }

    /**
     * Uses the same text-share query as otherAppInvite but keeps only packages whose name contains
     * "whatsapp", each with the invite text only. When several variants are installed, they all
     * appear in one chooser.
     */
    public static void whatsAppInvite(Context context) {
        List<LabeledIntent> intentList = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        Intent mainSenderIntent = new Intent();
        mainSenderIntent.setAction(Intent.ACTION_SEND);
        mainSenderIntent.setType("text/plain");

        List<ResolveInfo> resolvedInfoList = context.getPackageManager().queryIntentActivities(mainSenderIntent, 0);

        if (!resolvedInfoList.isEmpty()) {
            for (ResolveInfo resInfo : resolvedInfoList) {
                String sharedPackageName = resInfo.activityInfo.packageName;
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(sharedPackageName, resInfo.activityInfo.name));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.setPackage(resInfo.activityInfo.packageName);
                if (sharedPackageName.contains("whatsapp")) {
                    intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.invite_message));
                    intentList.add(new LabeledIntent(intent, sharedPackageName, resInfo.loadLabel(packageManager), resInfo.icon));
                }
            }

            if (!intentList.isEmpty()) {
                Intent openInChooser = Intent.createChooser(intentList.remove(0), "Choose app to share");
                LabeledIntent[] extraIntents = intentList.toArray(new LabeledIntent[intentList.size()]);
                openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
                context.startActivity(openInChooser);
            } else {
                // Shown when share targets exist but none is a WhatsApp package. When no share
                // target exists at all, nothing happens and no toast appears.
                Toast.makeText(context, "You don't  have  whats app", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Returns its argument unchanged; no decoding is done here.
     */
    public static String decode_key(String api_key){
        return api_key;
    }

    /**
     * Package-private so the ad callbacks of all three networks can close the shared loading
     * dialog.
     */
    static void dismissAd() {

        dismissAdDialog();
    }
}
