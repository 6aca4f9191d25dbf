/*
 * Builds one NewsObj per element of the response's "news" array, in order, copying the title,
 * image URL, description and publish time.
 */
package com.allavik.app3333.Parser;

import android.content.Context;

import com.allavik.app3333.model.NewsObj;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsParser {
	public static ArrayList<NewsObj> newsList(Context context, String response) throws JSONException, IOException {
		ArrayList<NewsObj> shapeList = new ArrayList<NewsObj>();
		JSONObject mainObject = new JSONObject(response);
		// If there is no "news" key, a JSONException is thrown before any item is read.
		JSONArray scheduleArray = mainObject.getJSONArray("news");
		
		for(int i=0; i<scheduleArray.length(); i++){
			JSONObject obj = scheduleArray.getJSONObject(i);
			NewsObj newObj = new NewsObj();

			// Each field has its own guard, so a missing key such as "imageurl" leaves just that
			// field unset and the item is still listed.
			try {
				newObj.setTitle(obj.getString("title"));
			} catch (Exception e) {
			}
			try {
				newObj.setImageUrl(obj.getString("imageurl"));
			} catch (Exception e) {
			}
			try {
				newObj.setDescription(obj.getString("description"));
			} catch (Exception e) {
			}
			try {
				newObj.setPublishTime(obj.getString("publishTime"));
			} catch (Exception e) {
			}
			shapeList.add(newObj);
		}
		return shapeList;
	}
}
