/*
 * Static helpers over the app's default SharedPreferences. Each load method reads one key and
 * falls back to the caller's default when the key is absent. Each save method opens an editor,
 * writes one value and commits. A BigDecimal is stored as its string form and parsed back when
 * loaded.
 */
package com.allavik.app3333.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.math.BigDecimal;

public class Preferences {
	
	/**
	 * These key names are public and not final, so reassigning one changes which entry every later
	 * caller reads or writes.
	 */
	public static String KEY_NOTIFICATION = "key_notification";
	
	public static String KEY_LIVE_STREAMING_LAUNCH_TIME = "key_live_streaming";
	public static String KEY_LIVE_STREAMING_VIDEO_LAUNCH_TIME = "key_live_streaming_video";
	public static String KEY_FIXTURE_LAUNCH_TIME = "key_fixture";
	public static String KEY_LIVE_SCORE_LAUNCH_TIME = "key_livescore";
	public static String KEY_BPL_TEAM_LAUNCH_TIME = "key_bpl_team";
	public static String KEY_BPL_SCHEDULE_LAUNCH_TIME = "key_bpl_schedule";
	public static String KEY_RANGKING_LAUNCH_TIME = "key_rangking";
	public static String KEY_HIGHLIGHTS_LAUNCH_TIME = "key_highlight";
	public static String KEY_YOUTUBE_LAUNCH_TIME = "key_youtube";
	public static String KEY_AD_TYPE = "key_ad_type";

	public static String KEY_GCM_TOKEN = "key_token";

    public static String KEY_SCORE_DETAILS = "key_score_details";
	
	public static String KEY_FCM_TOKEN = "key__fcm_token";
	public static String KEY_BACK_FROM_ACTIVITY = "key_back_from_activity";

	
	/**
	 * Every method goes through here, so all keys share one default preferences file for the app.
	 */
	private static SharedPreferences Manager(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static boolean loadBoolean(Context context, String key,
			boolean defaultValue) {
		return Manager(context).getBoolean(key, defaultValue);
	}

	/**
	 * For a missing key, the default string itself is parsed. If the stored text does not parse,
	 * for example "abc", or the key holds a non-string value, the catch parses defaultValue
	 * instead. A non-numeric default therefore throws NumberFormatException from the catch.
	 */
	public static BigDecimal loadBigDeciaml(Context context, String key,
			String defaultValue) {
		BigDecimal bigDecimal;
		try {
			String stringValue = Manager(context).getString(key, defaultValue);
			bigDecimal = new BigDecimal(stringValue);
		} catch (Exception e) {
			bigDecimal = new BigDecimal(defaultValue);
		}
		return bigDecimal;
	}

	/**
	 * Like the other typed getters, this throws ClassCastException if the key was saved with a
	 * different type.
	 */
	public static float loadFloat(Context context, String key, float defaultValue) {
		return Manager(context).getFloat(key, defaultValue);
	}

	public static int loadInt(Context context, String key, int defaultValue) {
		return Manager(context).getInt(key, defaultValue);
	}

	public static long loadLong(Context context, String key, long defaultValue) {
		return Manager(context).getLong(key, defaultValue);
	}

	public static String loadString(Context context, String key,
			String defaultValue) {
		return Manager(context).getString(key, defaultValue);
	}

	public static void save(Context context, String key, boolean value) {
		SharedPreferences.Editor editor = Manager(context).edit();
		editor.putBoolean(key, value);
		// commit writes synchronously on the calling thread and returns a success flag, which is
		// ignored here.
		editor.commit();
	}

	public static void save(Context context, String key, float value) {
		SharedPreferences.Editor editor = Manager(context).edit();
		editor.putFloat(key, value);
		editor.commit();
	}

	public static void save(Context context, String key, int value) {
		SharedPreferences.Editor editor = Manager(context).edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static void save(Context context, String key, long value) {
		SharedPreferences.Editor editor = Manager(context).edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public static void save(Context context, String key, String value) {
		SharedPreferences.Editor editor = Manager(context).edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static void save(Context context, String key, BigDecimal value) {
		SharedPreferences.Editor editor = Manager(context).edit();
		// The string form is what loadBigDeciaml parses back. A null value throws before anything
		// is written.
		editor.putString(key, value.toString());
		editor.commit();
	}

	public static boolean contains(Context context, String key) {
		return Manager(context).contains(key);
	}

	/**
	 * Removing a key that is not present leaves the file unchanged.
	 */
	public static void remove(Context context, String key) {
		SharedPreferences.Editor editor = Manager(context).edit();
		editor.remove(key);
		editor.commit();
	}
}
