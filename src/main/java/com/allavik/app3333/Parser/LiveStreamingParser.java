/*
 * Decodes the response with Util.decode_key and builds one LiveStreamObj per element of the
 * "livestreaming" array. Each one carries its "match_name", its "message" and a list of LiveVideo
 * entries from its "urlList". Unlike the flat per-link parsers, the links stay nested under their
 * match.
 */
package com.allavik.app3333.Parser;

import android.content.Context;

import com.allavik.app3333.Util.Util;
import com.allavik.app3333.model.LiveStreamObj;
import com.allavik.app3333.model.LiveVideo;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveStreamingParser {

	public static ArrayList<LiveStreamObj> streamingList(Context context, String response) throws JSONException, IOException {
		
		String decode_response = Util.decode_key(response);
		
		ArrayList<LiveStreamObj> shapeList = new ArrayList<LiveStreamObj>();
		JSONObject mainObject = new JSONObject(decode_response);
		JSONArray scheduleArray = mainObject.getJSONArray("livestreaming");
		for (int i = 0; i < scheduleArray.length(); i++) {
			JSONObject obj = scheduleArray.getJSONObject(i);
			LiveStreamObj liveStreamObj = new LiveStreamObj();
			// Read without a guard, so an element that lacks "urlList" throws JSONException and
			// ends the whole parse.
			JSONArray urlList = obj.getJSONArray("urlList");
			ArrayList<LiveVideo> highlightVideoList = new ArrayList<LiveVideo>();
			try {
				liveStreamObj.setMatchName(obj.getString("match_name"));
			} catch (Exception e) {
			}
			try {
				liveStreamObj.setMessage(obj.getString("message"));
			} catch (Exception e) {
			}
			// Each urlList object becomes one LiveVideo. A missing "type" or "url" leaves that
			// field unset, but the entry is still added.
			for (int c_i = 0; c_i < urlList.length(); c_i++) {
				JSONObject obj2 = urlList.getJSONObject(c_i);
				LiveVideo liveVideo = new LiveVideo();
				try {
					liveVideo.setType(obj2.getString("type"));
				} catch (Exception e) {
				}
				try {
					liveVideo.setUrl(obj2.getString("url"));
				} catch (Exception e) {
				}
				highlightVideoList.add(liveVideo);
			}
			liveStreamObj.setUrlList(highlightVideoList);
			shapeList.add(liveStreamObj);
		}

		return shapeList;
	}
}
