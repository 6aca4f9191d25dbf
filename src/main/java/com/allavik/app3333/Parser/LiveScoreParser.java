/*
 * Groups live-score links by match type. Each element of the "livescrore" array becomes one
 * LiveScoreExpandObj, which holds its "match_type" and a list of LiveScore entries built from its
 * "urlList". The order of both arrays is kept.
 */
package com.allavik.app3333.Parser;

import android.content.Context;

import com.allavik.app3333.model.LiveScore;
import com.allavik.app3333.model.LiveScoreExpandObj;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveScoreParser {

	public static ArrayList<LiveScoreExpandObj> liveScoreList(Context context, String response) throws JSONException, IOException {
		ArrayList<LiveScoreExpandObj> shapeList = new ArrayList<LiveScoreExpandObj>();
		JSONObject mainObject = new JSONObject(response);
		JSONArray scheduleArray = mainObject.getJSONArray("livescrore");
		int s_len = scheduleArray.length();
		for (int i = 0; i < s_len; i++) {
			JSONObject obj = scheduleArray.getJSONObject(i);
			LiveScoreExpandObj liveScoreExpandObj = new LiveScoreExpandObj();
			// Fetched without a guard, so an element without "urlList" throws and no list is
			// returned.
			JSONArray urlList = obj.getJSONArray("urlList");
			int u_len = urlList.length();
			ArrayList<LiveScore> liveScoreList = new ArrayList<LiveScore>();
			// A missing "match_type" leaves the group's type unset, but its scores are still
			// collected.
			try {
				liveScoreExpandObj.setType(obj.getString("match_type"));
			} catch (Exception e) {
			}
			for (int u_i = 0; u_i < u_len; u_i++) {

				JSONObject objTemp = urlList.getJSONObject(u_i);
				LiveScore liveScore = new LiveScore();
				try {
					liveScore.setTitle(objTemp.getString("title"));
				} catch (Exception e) {
				}
				try {
					liveScore.setLiveScroreUrl(objTemp.getString("url"));
				} catch (Exception e) {
				}
				liveScoreList.add(liveScore);
			}
			// Attached after the inner loop, so an empty urlList gives a group with an empty list
			// rather than no list.
			liveScoreExpandObj.setLiveScores(liveScoreList);
			shapeList.add(liveScoreExpandObj);
		}
		return shapeList;
	}
}
