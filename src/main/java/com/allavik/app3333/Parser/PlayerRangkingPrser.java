/*
 * Builds a two-level map from a ranking response. Top-level keys become categories, each of their
 * keys becomes a region, and each region's "playerCurrentRanks" array becomes a list of
 * RangkingObj ordered by the SizeAsc comparator. Both maps are HashMaps, so the key order from the
 * JSON is not kept.
 */
package com.allavik.app3333.Parser;

import android.content.Context;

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

public class PlayerRangkingPrser {

	public static HashMap<String, HashMap<String, ArrayList<RangkingObj>>> playerList(Context context, String response) throws JSONException, IOException {
		HashMap<String, HashMap<String, ArrayList<RangkingObj>>> hashMap_pr = new HashMap<String, HashMap<String, ArrayList<RangkingObj>>>();
		JSONObject mainObject = new JSONObject(response);
		Iterator<String> category = mainObject.keys();
		
		while (category.hasNext()) {
			String category_str = category.next();
			// Every value at both levels must be a JSON object; any other value throws
			// JSONException and no map is returned.
			JSONObject jobj2 = mainObject.getJSONObject(category_str);
			Iterator<String> region = jobj2.keys();
			HashMap<String, ArrayList<RangkingObj>> hashMap_region = new HashMap<String, ArrayList<RangkingObj>>();
			
			while (region.hasNext()) {
				String region_str = region.next();
				JSONObject jobj3 = jobj2.getJSONObject(region_str);
				JSONArray playerCurrentRanks = jobj3.getJSONArray("playerCurrentRanks");
				ArrayList<RangkingObj> shapeList = new ArrayList<RangkingObj>();
				
				for (int i = 0; i < playerCurrentRanks.length(); i++) {
					JSONObject obj = playerCurrentRanks.getJSONObject(i);
					RangkingObj rangingObj = new RangkingObj();

					// There are no guards here. A missing field throws JSONException and a
					// non-numeric "currentRank" throws NumberFormatException; either one ends the
					// whole parse.
					rangingObj.setRank(Integer.parseInt(obj.getString("currentRank")));
					rangingObj.setPlayerName(obj.getString("name"));
					rangingObj.setCountry(obj.getString("country"));
					rangingObj.setPoints(obj.getString("currentRating"));
					// For example, an avg of "45.2" is stored as "Average: 45.2".
					rangingObj.setAverage("Average: " + obj.getString("avg"));

					shapeList.add(rangingObj);
				}
				Collections.sort(shapeList, new SizeAsc());
				hashMap_region.put(region_str, shapeList);
			}
			hashMap_pr.put(category_str, hashMap_region);
		}
		return hashMap_pr;
	}
}
