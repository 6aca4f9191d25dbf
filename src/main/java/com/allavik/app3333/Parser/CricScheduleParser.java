/*
 * Filters the schedule down to one series and builds a CricScheduleSeriesMatches for each of its
 * matches, in feed order. Team names come from the lookup map the caller passes, so that map must
 * be filled before this runs or every name comes out empty. The raw team ids are also set on each
 * match so a caller can resolve them again later.
 */
package com.allavik.app3333.Parser;

import android.content.Context;

import com.allavik.app3333.model.CricScheduleSeriesMatches;
import com.allavik.app3333.model.TeamModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks one series' matches out of the schedule calendar, a "matches" array whose entries name
 * their series in "seriesID". Each key is its model field's name without the "m"; the teams are
 * given by "team1Id" and "team2Id" and named through teamsById, empty when it lacks them.
 */
public class CricScheduleParser {

	/**
	 * Every field uses optString with no fallback, so absent keys give empty strings, not nulls.
	 * seriesID must match exactly, so a series "12" does not pick up "012".
	 */
	public static ArrayList<CricScheduleSeriesMatches> criTournamentScheduleList(Context context, String response, String seriesId,
																				  HashMap<String, TeamModel> teamsById) throws JSONException {
		ArrayList<CricScheduleSeriesMatches> matchList = new ArrayList<CricScheduleSeriesMatches>();
		JSONArray matchArray = new JSONObject(response).getJSONArray("matches");

		for (int i = 0; i < matchArray.length(); i++) {
			JSONObject obj = matchArray.getJSONObject(i);
			if (!obj.optString("seriesID").equals(seriesId)) {
				continue;
			}
			String team1Id = obj.optString("team1Id");
			String team2Id = obj.optString("team2Id");
			CricScheduleSeriesMatches match = new CricScheduleSeriesMatches(obj.optString("description"),
					obj.optString("startTime"), obj.optString("dateTime"), obj.optString("venue"),
					teamName(teamsById, team1Id), teamName(teamsById, team2Id), obj.optString("result"));
			match.setTeam1Id(team1Id);
			match.setTeam2Id(team2Id);
			matchList.add(match);
		}
		return matchList;
	}

	/**
	 * teamsById must not be null. An id with no entry in the map, including that of a match
	 * without "team1Id", gives an empty name.
	 */
	private static String teamName(HashMap<String, TeamModel> teamsById, String teamId) {
		TeamModel team = teamsById.get(teamId);
		return team == null ? "" : team.getTeamName();
	}
}
