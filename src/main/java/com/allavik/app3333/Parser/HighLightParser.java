/*
 * Decodes the raw response with Util.decode_key, logs it, then flattens the "livestreaming" array
 * into Highlight objects. Every entry of each item's "urlList" becomes one Highlight, which
 * carries the parent item's "match_name" as its title.
 */
package com.allavik.app3333.Parser;

import android.content.Context;

import com.allavik.app3333.Util.PTLog;
import com.allavik.app3333.Util.Util;
import com.allavik.app3333.model.Highlight;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HighLightParser {

	public static ArrayList<Highlight> highLightList(Context context, String response) throws JSONException, IOException {
		
		String decode_response = Util.decode_key(response);
		PTLog.d(">>>video response: " + decode_response);
		
		ArrayList<Highlight> shapeList = new ArrayList<Highlight>();
		JSONObject mainObject = new JSONObject(decode_response);
		JSONArray scheduleArray = mainObject.getJSONArray("livestreaming");
		
		for (int i = 0; i < scheduleArray.length(); i++) {
			
			JSONObject obj = scheduleArray.getJSONObject(i);
			JSONArray urlList = obj.getJSONArray("urlList");
			// Both reads are unguarded, so an item that lacks "match_name" or "urlList" throws
			// JSONException and aborts the whole parse.
			String title = obj.getString("match_name");
			
			// An item with two urlList entries yields two Highlights that share the same title,
			// and an empty urlList yields none.
			for (int c_i = 0; c_i < urlList.length(); c_i++) {
				
				JSONObject obj2 = urlList.getJSONObject(c_i);
				Highlight highlight = new Highlight();
				
				try {
					highlight.setTitle(title);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					highlight.setType(obj2.getString("type"));
				} catch (Exception e) {
				}
				try {
					highlight.setVideoUrl(obj2.getString("url"));
				} catch (Exception e) {
				}
				shapeList.add(highlight);
			}
		}
		return shapeList;
	}
}
