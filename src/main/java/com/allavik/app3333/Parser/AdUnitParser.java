/*
 * Turns an ad settings body into saved preferences. parseAdDta copies each listed ad unit id as a
 * string, then hands the type code to saveAdType, which stores the code and rewrites the three
 * show flags through saveAdShow. Preferences is the only state; nothing is returned, so readers of
 * those keys see the change on their next load.
 */
package com.allavik.app3333.Parser;

import android.content.Context;

import com.allavik.app3333.Util.AllConstants;
import com.allavik.app3333.Util.Preferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves the downloaded ad settings. The body holds the ad unit ids under the preference key names
 * of AllConstants, and the ad type code under "ad_type" (see saveAdType). A key the body lacks
 * keeps what was saved before.
 */
public class AdUnitParser {

	/**
	 * These keys are also the JSON names, so adding a network's id here makes it both read and
	 * saved under one name.
	 */
	private static final String[] AD_ID_KEYS = {AllConstants.KEY_ADMOB_ID_BANNER, AllConstants.KEY_ADMOB_ID_INTERTIAL,
			AllConstants.KEY_FACEBOOK_AD_ID_BANNER, AllConstants.KEY_FACEBOOK_AD_ID_INTERTIAL, AllConstants.KEY_STARTAPP_AD_ID};

	/**
	 * A body that is not a JSON object throws JSONException before anything is saved.
	 */
	public static void parseAdDta(Context context, String response) throws JSONException {
		JSONObject adObject = new JSONObject(response);
		for (String key : AD_ID_KEYS) {
			if (adObject.has(key)) {
				Preferences.save(context, key, adObject.getString(key));
			}
		}
		// Without "ad_type" the show flags stay as they were, even when new ids arrived in the
		// same body.
		if (adObject.has("ad_type")) {
			saveAdType(context, adObject.getString("ad_type"));
		}
	}

	/**
	 * Saves an ad type code, from the ad settings or an ad-setting push message, and switches the
	 * networks: 0 none, 1 AdMob, 2 Facebook, 3 all three, 4 StartApp. An unknown code is only
	 * saved.
	 */
	public static void saveAdType(Context context, String adType) {
		Preferences.save(context, Preferences.KEY_AD_TYPE, adType);
		if (AllConstants.AD_TYPE_NONE.equals(adType)) {
			saveAdShow(context, false, false, false);
		} else if (AllConstants.AD_TYPE_ADMOB.equals(adType)) {
			saveAdShow(context, true, false, false);
		} else if (AllConstants.AD_TYPE_FACEBOOK.equals(adType)) {
			saveAdShow(context, false, true, false);
		} else if (AllConstants.AD_TYPE_BOTH.equals(adType)) {
			saveAdShow(context, true, true, true);
		} else if (AllConstants.AD_TYPE_STARTAPP.equals(adType)) {
			saveAdShow(context, false, false, true);
		}
	}

	/**
	 * All three flags are written on every call, so a switch from type 3 to type 1 turns Facebook
	 * and StartApp off rather than leaving them on.
	 */
	private static void saveAdShow(Context context, boolean admob, boolean facebook, boolean startApp) {
		Preferences.save(context, AllConstants.KEY_ADMOB_AD_SHOW, admob);
		Preferences.save(context, AllConstants.KEY_FACEBOOK_AD_SHOW, facebook);
		Preferences.save(context, AllConstants.KEY_STARTSPP_AD_SHOW, startApp);
	}
}
