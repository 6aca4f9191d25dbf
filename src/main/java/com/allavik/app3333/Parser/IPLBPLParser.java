/*
 * Logs the raw response and builds one Fixture per element of the "schedule" array through the
 * three-argument constructor, keeping array order.
 */
package com.allavik.app3333.Parser;

import android.content.Context;

import com.allavik.app3333.Util.PTLog;
import com.allavik.app3333.model.Fixture;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IPLBPLParser {
	public static ArrayList<Fixture> bplScheduleList(Context context, String response) throws JSONException, IOException {
		// The full response is logged before parsing, so malformed input also appears in the log.
		PTLog.d(">>>response: " + response);
		ArrayList<Fixture> shapeList = new ArrayList<Fixture>();
		JSONObject mainObject = new JSONObject(response);
		JSONArray scheduleArray = mainObject.getJSONArray("schedule");
		
		for (int i = 0; i < scheduleArray.length(); i++) {
			JSONObject obj = scheduleArray.getJSONObject(i);
			// Each field starts as an empty string, so a missing "title", "venue" or "match_time"
			// reaches the constructor as "" rather than null.
			String title = "";
			try {
				title = obj.getString("title");
			} catch (Exception e) {
			}
			String venue = "";
			try {
				venue = obj.getString("venue");
			} catch (Exception e) {
			}
			String match_time = "";
			try {
				match_time = obj.getString("match_time");
			} catch (Exception e) {
			}
			shapeList.add(new Fixture(title, venue, match_time));
		}
		return shapeList;
	}
}
