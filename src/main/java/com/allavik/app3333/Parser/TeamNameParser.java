/*
 * Parses the response's "teams" array into TeamModel objects built from "id", "name", "s_name" and
 * "flag", in two forms: an ordered list and a map keyed by id. Both methods read every field
 * without a guard, so any team that lacks a key throws JSONException and nothing is returned.
 */
package com.allavik.app3333.Parser;

import android.content.Context;

import com.allavik.app3333.Util.PTLog;
import com.allavik.app3333.model.TeamModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamNameParser {
	/**
	 * Keeps every team in array order, including duplicates.
	 */
	public static ArrayList<TeamModel> getTeamNameArrayList(Context context,
															String response) throws JSONException {
		JSONObject jObject = new JSONObject(response);
		JSONArray array = jObject.getJSONArray("teams");
		ArrayList<TeamModel> teamNameList = new ArrayList<TeamModel>();

		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);
			String id = object.getString("id");
			String name = object.getString("name");
			String s_name = object.getString("s_name");
			String flag = object.getString("flag");
			PTLog.i("tag", ">>>team name id: " + id);
			TeamModel nameObj = new TeamModel(id, name, s_name, flag);
			teamNameList.add(nameObj);
		}

		PTLog.i("tag", ">>>team size: " + teamNameList.size());
		return teamNameList;
	}

	/**
	 * Keyed by the "id" string. When two teams share an id, the later one replaces the earlier, so
	 * the logged size counts distinct ids; for example, three entries with ids 1, 2 and 1 give a
	 * size of 2.
	 */
	public static HashMap<String, TeamModel> getTeamNameList(Context context, String response) throws JSONException {

		JSONObject jObject = new JSONObject(response);
		JSONArray array = jObject.getJSONArray("teams");

		HashMap<String, TeamModel> teamNameList = new HashMap<String, TeamModel>();

		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);

			String id = object.getString("id");
			String name = object.getString("name");
			String s_name = object.getString("s_name");
			String flag = object.getString("flag");

			PTLog.i("tag", ">>>team name id: " + id);

			TeamModel nameObj = new TeamModel(id, name, s_name, flag);
			teamNameList.put(id, nameObj);
		}
		PTLog.i("tag", ">>>team size: " + teamNameList.size());
		return teamNameList;
	}
}
