/*
 * Returns the response's integer "status", or 0 if that key is absent or not an int; input that is
 * not JSON still throws JSONException.
 */
package com.allavik.app3333.Parser;

import android.content.Context;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusParser {
	public static int getStatus(Context context, String response) throws JSONException, IOException {
		int status = 0;
		JSONObject mainObject = new JSONObject(response);

		try {
			status = mainObject.getInt("status");
		} catch (Exception e) {
		}
		return status;
	}
}
