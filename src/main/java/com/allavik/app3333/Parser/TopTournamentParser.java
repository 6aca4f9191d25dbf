/*
 * Flattens the "livescrore" array into TopTournamentModel items, one per entry of each element's
 * "urlList", each tagged with that element's "match_type".
 */
package com.allavik.app3333.Parser;

import android.content.Context;

import com.allavik.app3333.model.TopTournamentModel;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopTournamentParser {
	public static ArrayList<TopTournamentModel> bplScheduleList(Context context, String response) throws JSONException, IOException {
		ArrayList<TopTournamentModel> matchList = new ArrayList<TopTournamentModel>();
		JSONObject mainObject = new JSONObject(response);
		JSONArray scheduleArray = mainObject.getJSONArray("livescrore");
		for (int i = 0; i < scheduleArray.length(); i++) {
			JSONObject cObj = scheduleArray.getJSONObject(i);
			JSONArray urlList = cObj.getJSONArray("urlList");

			// Defaults to an empty string, so a group with no "match_type" still yields items, all
			// with "" as their type.
			String match_type = "";
			try {
				match_type = cObj.getString("match_type");
			} catch (Exception e) {
			}

			// For example, two groups with three and two urlList entries give five items, ordered
			// by group and then by link.
			for (int j = 0; j < urlList.length(); j++) {
				JSONObject obj = urlList.getJSONObject(j);

				String title = "";
				try {
					title = obj.getString("title");
				} catch (Exception e) {
				}

				String match_url = "";
				try {
					match_url = obj.getString("url");
				} catch (Exception e) {
				}
				matchList.add(new TopTournamentModel(match_type, title, match_url));
			}
		}
		return matchList;
	}
}
