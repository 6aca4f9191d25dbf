/*
 * Turns a JSON response into a list of Fixture objects, one per element of its "schedule" array,
 * in array order. Each field is copied in its own guarded step, so a missing or non-string key
 * leaves only that field unset.
 */
package com.allavik.app3333.Parser;

import android.content.Context;

import com.allavik.app3333.model.Fixture;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FixtureParser {

	public static ArrayList<Fixture> fixtureList(Context context, String response) throws JSONException, IOException {
		ArrayList<Fixture> shapeList = new ArrayList<Fixture>();
		JSONObject mainObject = new JSONObject(response);
		// If the "schedule" key is missing or the response is not JSON, a JSONException is thrown
		// before this loop, so the caller gets an exception rather than an empty list.
		JSONArray scheduleArray = mainObject.getJSONArray("schedule");
		
		for (int i = 0; i < scheduleArray.length(); i++) {
			JSONObject obj = scheduleArray.getJSONObject(i);
			Fixture fixture = new Fixture();

			try {
				fixture.setMatchName(obj.getString("title"));
			} catch (Exception e) {
			}
			try {
				fixture.setVenue(obj.getString("venue"));
			} catch (Exception e) {
			}
			try {
				fixture.setMatchTime(obj.getString("match_time"));
			} catch (Exception e) {
			}
			shapeList.add(fixture);
		}
		return shapeList;
	}
}
