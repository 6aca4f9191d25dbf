/*
 * Builds the same category-to-inner-map shape as PlayerRangkingPrser, but for team rankings and
 * with no region level in the JSON. Each top-level key's "teamCurrentRanks" array becomes one
 * list, ordered by SizeAsc and stored under the fixed inner key "teams".
 */
package com.allavik.app3333.Parser;

import android.content.Context;

import com.allavik.app3333.Util.PTLog;
import com.allavik.app3333.Util.SizeAsc;
import com.allavik.app3333.model.RangkingObj;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamRangkingParser {

	public static HashMap<String, HashMap<String, ArrayList<RangkingObj>>> teamRankList(Context context, String response) throws JSONException, IOException {
		HashMap<String, HashMap<String, ArrayList<RangkingObj>>> hashMap_pr = new HashMap<String, HashMap<String, ArrayList<RangkingObj>>>();
		JSONObject mainObject = new JSONObject(response);
		Iterator<String> category = mainObject.keys();
		
		while (category.hasNext()) {
			// A fresh inner map is created per category, so each one holds exactly one entry.
			HashMap<String, ArrayList<RangkingObj>> hashMap_region = new HashMap<String, ArrayList<RangkingObj>>();
			String category_str = category.next();
			JSONObject jobj3 = mainObject.getJSONObject(category_str);
			JSONArray teamCurrentRanks = jobj3.getJSONArray("teamCurrentRanks");
			ArrayList<RangkingObj> shapeList = new ArrayList<RangkingObj>();
			
			for (int i = 0; i < teamCurrentRanks.length(); i++) {

				JSONObject obj = teamCurrentRanks.getJSONObject(i);
				RangkingObj rangingObj = new RangkingObj();
				// These reads are unguarded: a missing key throws JSONException and a non-numeric
				// "currentRank" throws NumberFormatException, ending the parse.
				rangingObj.setRank(Integer.parseInt(obj.getString("currentRank")));
				rangingObj.setPlayerName(obj.getString("name"));
				// The RangkingObj slots are filled differently from player rankings:
				// "currentPoints" goes into setCountry, and "Matches: " plus "matches" goes into
				// setAverage, for example "Matches: 30".
				rangingObj.setCountry(obj.getString("currentPoints"));
				rangingObj.setPoints(obj.getString("currentRating"));
				rangingObj.setAverage("Matches: " + obj.getString("matches"));

				shapeList.add(rangingObj);
			}
			Collections.sort(shapeList, new SizeAsc());
			hashMap_region.put("teams", shapeList);
			hashMap_pr.put(category_str, hashMap_region);
			PTLog.i(">>>teams match format: " + category_str);
		}
		return hashMap_pr;
	}
}
