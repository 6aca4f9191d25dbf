/*
 * Builds a list of TeamPlayerModel from the response's "squads" array, each made from "id",
 * "f_name", "name" and "image".
 */
package com.allavik.app3333.Parser;

import android.content.Context;

import com.allavik.app3333.Util.PTLog;
import com.allavik.app3333.model.TeamPlayerModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamPlayerParser {

	public static ArrayList<TeamPlayerModel> getTeamPlayerNameList(
		Context context, String response) throws JSONException {
		JSONObject jObject = new JSONObject(response);
		JSONArray array = jObject.getJSONArray("squads");
		ArrayList<TeamPlayerModel> list = new ArrayList<TeamPlayerModel>();

		for (int i = 0; i < array.length(); i++) {
			// The guard wraps the whole entry, so a squad member missing any of the four keys is
			// skipped and the rest still parse. A missing "squads" array still throws.
			try{
				JSONObject object = array.getJSONObject(i);

				String id = object.getString("id");
				String f_name = object.getString("f_name");
				// The JSON key "name" is passed as l_name.
				String l_name = object.getString("name");
				String image = object.getString("image");
				PTLog.i("tag", ">>>team name id: " + id);

				TeamPlayerModel playerObj = new TeamPlayerModel(id, f_name, l_name,
						image);
				list.add(playerObj);
			} catch (JSONException e){
				continue;
			}
		}

		PTLog.i("tag", ">>>team size: " + list.size());
		return list;
	}
}
