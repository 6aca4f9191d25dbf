/*
 * Holds shared key names, default ad ids and flags, and type codes, plus two static stream lists
 * that other code fills and reads. Each setter copies the given items into one shared list that is
 * created on first use. Each getter returns null until its matching setter has run once.
 */
package com.allavik.app3333.Util;

import android.content.Context;

import com.allavik.app3333.model.LiveStreamNew;
import com.allavik.app3333.model.LiveStreamObj;

import java.util.ArrayList;

public class AllConstants {

    /**
     * These two are not final, so any code can reassign them while the app runs.
     */
    public static String API_KEY = "YOUR_API_KEY";
    public static String LIVE_SCORE_INPUT = "score";
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String HEADER_KEY = "appkey";
    public static final String BASE_URL = "https://api-server.example/api/";

    public static final String ACTION_SHOW_DIALOG = "action_show_dialog";
    public static final String TAG_MESSAGE = "message";
    public static final String TAG_TITLE = "title";

    /**
     * Numeric type codes 0 to 5, each value distinct.
     */
    public static final int TYPE_SCORE = 0;
    public static final int TYPE_LIVE_MATCH = 1;
    public static final int TYPE_FIXTURE = 2;
    public static final int TYPE_WORLDCUP = 3;
    public static final int TYPE_RANKING = 4;
    public static final int TYPE_NEWS = 5;

    public static final String KEY_MATCH_URL = "MATCH_URL";
    public static final String KEY_MATCH_NAME = "MATCH_NAME";
    public static final String KEY_MATCH_TYPE = "MATCH_TYPE";
    public static final String KEY_BASE_URL = "firebase";

    public static ArrayList<LiveStreamNew> streamListStatic;
    public static ArrayList<LiveStreamObj> streamListStatic2;

    //Ad config default
    public static final String ADMOB_ID_BANNER = "YOUR_ADMOB_BANNER_ID";
    public static final String ADMOB_ID_INTERTIAL = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static final String FACEBOOK_ID_BANNER = "YOUR_FACEBOOK_BANNER_ID";
    public static final String FACEBOOK_ID_INTERTIAL = "YOUR_FACEBOOK_INTERSTITIAL_ID";
    public static final String STARTAPP_ID = "YOUR_STARTAPP_ID";

    public static final boolean DEFAULT_ADMOB_AD_SHOW = false;
    public static final boolean DEFAULT_FACEBOOK_AD_SHOW = false;
    public static final boolean DEFAULT_STARTAPP_AD_SHOW = false;

    /**
     * Preference-key names for the ad settings. In this class only KEY_STARTAPP_AD_ID is read, by
     * getStartAppID.
     */
    public static final String KEY_STARTAPP_AD_ID = "KEY_STARTAPP_AD_ID";
    public static final String KEY_ADMOB_ID_BANNER = "KEY_ADMOB_ID_BANNER";
    public static final String KEY_ADMOB_ID_INTERTIAL = "KEY_ADMOB_ID_INTERTIAL";
    public static final String KEY_FACEBOOK_AD_ID_BANNER = "KEY_FACEBOOK_AD_ID_BANNER";
    public static final String KEY_FACEBOOK_AD_ID_INTERTIAL = "KEY_FACEBOOK_AD_ID_INTERTIAL";

    public static final String KEY_FACEBOOK_AD_SHOW = "KEY_FACEBOOK_AD_SHOW";
    public static final String KEY_ADMOB_AD_SHOW = "KEY_ADMOB_SHOW";
    public static final String KEY_STARTSPP_AD_SHOW = "KEY_STARTSPP_AD_SHOW";

    /**
     * The ad type codes are the strings "0" to "4", so they must be compared with equals rather
     * than as numbers.
     */
    public static final String AD_TYPE_ADMOB = "1";
    public static final String AD_TYPE_FACEBOOK = "2";
    public static final String AD_TYPE_BOTH = "3";
    public static final String AD_TYPE_STARTAPP = "4";
    public static final String AD_TYPE_NONE = "0";

    public static final String KEY_SERIES_URL = "series_url";
    public static final String KEY_SERIES_DOMAIN = "series_domain";

    /**
     * Returns the saved StartApp id, or STARTAPP_ID if nothing has been saved under
     * KEY_STARTAPP_AD_ID.
     */
    public static String getStartAppID(Context context) {
        return Preferences.loadString(context, KEY_STARTAPP_AD_ID, STARTAPP_ID);
    }

    /**
     * Returns the shared list itself rather than a copy, so callers see later setter changes.
     */
    public static ArrayList<LiveStreamNew> getStreamListStatic() {
        return streamListStatic;
    }

    public static ArrayList<LiveStreamObj> getStreamListStatic1() {
        return streamListStatic2;
    }

    /**
     * Clears and refills the same shared list instead of keeping the caller's list. Earlier
     * references from getStreamListStatic therefore show the new items. A null argument throws at
     * addAll after the list has already been emptied.
     */
    public static void setStreamListStatic(ArrayList<LiveStreamNew> streamListStatic) {
        if (AllConstants.streamListStatic == null) {
            AllConstants.streamListStatic = new ArrayList<>();
        }
        AllConstants.streamListStatic.clear();
        AllConstants.streamListStatic.addAll(streamListStatic);
    }

    /**
     * Works the same way for the second list, including emptying it before a null argument throws.
     */
    public static void setStreamListStatic1(ArrayList<LiveStreamObj> streamListStatic) {
        if (AllConstants.streamListStatic2 == null) {
            AllConstants.streamListStatic2 = new ArrayList<>();
        }
        AllConstants.streamListStatic2.clear();
        AllConstants.streamListStatic2.addAll(streamListStatic);
    }
}
