/*
 * Reads the live score feed's "matches" array in two ways. criLiveScoreList maps every entry to a
 * CricLiveScore with its two teams, and getRecentBalls scans the same array for one match's recent
 * balls text. Both parse the whole body on each call, so a caller that needs both parses it twice.
 */
package com.allavik.app3333.Parser;

import android.content.Context;

import com.allavik.app3333.model.CricLiveScore;
import com.allavik.app3333.model.Team;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the score feed's current matches, a "matches" array. Each key is its model field's name
 * without the "m" (mBatTeamId from "batTeamId"); a missing key leaves its field null.
 */
public class CricLiveScoreParser {

	/**
	 * A body without a "matches" array throws JSONException, while an empty array gives an empty
	 * list. Teams are optional here, unlike in the scorecard parser, so a match without "teamOne"
	 * gets a null team instead of failing.
	 */
	public static ArrayList<CricLiveScore> criLiveScoreList(Context context, String response) throws JSONException {
		ArrayList<CricLiveScore> matchList = new ArrayList<CricLiveScore>();
		JSONArray matchArray = new JSONObject(response).getJSONArray("matches");

		for (int i = 0; i < matchArray.length(); i++) {
			JSONObject obj = matchArray.getJSONObject(i);
			CricLiveScore liveScore = new CricLiveScore();
			liveScore.setmMatchID(obj.optString("matchID", null));
			liveScore.setmDatapath(obj.optString("datapath", null));
			liveScore.setmMchDesc(obj.optString("mchDesc", null));
			liveScore.setmSrs(obj.optString("srs", null));
			liveScore.setmMnum(obj.optString("mnum", null));
			liveScore.setmVcity(obj.optString("vcity", null));
			liveScore.setmStatus(obj.optString("status", null));
			liveScore.setmBatTeamId(obj.optString("batTeamId", null));
			liveScore.setmBatTeamScore(obj.optString("batTeamScore", null));
			liveScore.setmBatTeamOvers(obj.optString("batTeamOvers", null));
			liveScore.setmBowlTeamId(obj.optString("bowlTeamId", null));
			liveScore.setmBowlTeamScore(obj.optString("bowlTeamScore", null));
			liveScore.setmTeamOne(team(obj.optJSONObject("teamOne")));
			liveScore.setmTeamTwo(team(obj.optJSONObject("teamTwo")));
			matchList.add(liveScore);
		}
		return matchList;
	}

	/**
	 * A null object gives a null team, so readers of a match's teams must check for null.
	 */
	private static Team team(JSONObject obj) {
		if (obj == null) {
			return null;
		}
		Team team = new Team();
		team.setmTeamID(obj.optString("teamID", null));
		team.setmTeamSname(obj.optString("teamSname", null));
		return team;
	}

	/**
	 * The "recentBalls" of the match whose "matchID" is matchId, or "" when the feed has no such
	 * match or it has none.
	 */
	public static String getRecentBalls(Context context, String response, String matchId) throws JSONException {
		JSONArray matchArray = new JSONObject(response).getJSONArray("matches");
		for (int i = 0; i < matchArray.length(); i++) {
			JSONObject obj = matchArray.getJSONObject(i);
			// optString with no fallback turns a missing "matchID" into an empty string, so the
			// comparison never throws, and a null matchId never matches. The first match with the
			// id wins.
			if (obj.optString("matchID").equals(matchId)) {
				return obj.optString("recentBalls");
			}
		}
		return "";
	}
}
