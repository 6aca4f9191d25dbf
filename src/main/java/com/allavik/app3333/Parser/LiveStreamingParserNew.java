/*
 * Decodes the response with Util.decode_key, logs it, and flattens the "livestreamingenglish"
 * array into LiveStreamNew objects. There is one object per urlList entry, each tagged with its
 * parent's "match_name". Unlike LiveStreamingParser, "message" is read from each link rather than
 * from the match.
 */
package com.allavik.app3333.Parser;

import android.content.Context;

import com.allavik.app3333.Util.PTLog;
import com.allavik.app3333.Util.Util;
import com.allavik.app3333.model.LiveStreamNew;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveStreamingParserNew {

	public static ArrayList<LiveStreamNew> streamingList(Context context, String response) throws JSONException, IOException {
		
		String decode_response = Util.decode_key(response);
		
		ArrayList<LiveStreamNew> shapeList = new ArrayList<LiveStreamNew>();
		JSONObject mainObject = new JSONObject(decode_response);
		PTLog.i("tag", ">>>Response:" + decode_response);
		JSONArray scheduleArray = mainObject.getJSONArray("livestreamingenglish");
		
		for (int i = 0; i < scheduleArray.length(); i++) {
			
			JSONObject obj = scheduleArray.getJSONObject(i);
			JSONArray urlList = obj.getJSONArray("urlList");
			// Read without a guard, so a match without "match_name" or "urlList" aborts the parse
			// with JSONException.
			String title = obj.getString("match_name");
			
			for (int c_i = 0; c_i < urlList.length(); c_i++) {
				JSONObject obj2 = urlList.getJSONObject(c_i);
				LiveStreamNew liveStream = new LiveStreamNew();
				
				try {
					liveStream.setTitle(title);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					liveStream.setType(obj2.getString("type"));
				} catch (Exception e) {
				}
				try {
					liveStream.setMessage(obj2.getString("message"));
				} catch (Exception e) {
				}
				try {
					liveStream.setUrl(obj2.getString("url"));
				} catch (Exception e) {
				}
				
				// Added even when every guarded field failed, so the output length equals the
				// total number of urlList entries.
				shapeList.add(liveStream);
			}
		}

		return shapeList;
	}
}
