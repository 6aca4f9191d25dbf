/*
 * Builds one CricLiveScoreDetails tree from a scorecard body. criLiveDetailsList reads the status,
 * both teams through team, and the player roster, then each innings through innings, which fills
 * the extras, batting, bowling and fall-of-wicket lines. The array helper makes every list
 * optional, and every value is kept as a string. Nothing here joins a batsManID or bowlerID to a
 * player's name; the players list carries the ids a reader needs to do that.
 */
package com.allavik.app3333.Parser;

import android.content.Context;

import com.allavik.app3333.model.CricLiveScoreBatsmen;
import com.allavik.app3333.model.CricLiveScoreBowlers;
import com.allavik.app3333.model.CricLiveScoreDetails;
import com.allavik.app3333.model.CricLiveScoreDetailsTeam;
import com.allavik.app3333.model.CricLiveScoreExtras;
import com.allavik.app3333.model.CricLiveScoreFallOfWicket;
import com.allavik.app3333.model.CricLiveScoreInnings;
import com.allavik.app3333.model.CricLiveScorePlayers;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a match's scorecard. Each key is its model field's name without the "m", an all-capitals
 * name in lower case (mBatsManID from "batsManID", mID from "id"); a missing key leaves its field
 * null and a missing list is empty. Innings and lines keep the feed's order, first innings first.
 */
public class CricLiveScoreDetailsParser {

	/**
	 * Unlike the lists, "teamOne" and "teamTwo" are required: getJSONObject throws JSONException
	 * when either is missing or not an object, and the whole scorecard fails.
	 */
	public static CricLiveScoreDetails criLiveDetailsList(Context context, String response) throws JSONException {
		JSONObject mainObject = new JSONObject(response);
		CricLiveScoreDetails details = new CricLiveScoreDetails();
		details.setmStatus(mainObject.optString("status", null));
		details.setmTeamOne(team(mainObject.getJSONObject("teamOne")));
		details.setmTeamTwo(team(mainObject.getJSONObject("teamTwo")));

		ArrayList<CricLiveScorePlayers> players = new ArrayList<CricLiveScorePlayers>();
		JSONArray playerArray = array(mainObject, "players");
		for (int i = 0; i < playerArray.length(); i++) {
			// An entry that is not an object throws, so one malformed player aborts the whole
			// parse.
			JSONObject obj = playerArray.getJSONObject(i);
			CricLiveScorePlayers player = new CricLiveScorePlayers();
			player.setmID(obj.optString("id", null));
			player.setmName(obj.optString("name", null));
			player.setmFname(obj.optString("fname", null));
			players.add(player);
		}
		details.setmPlayers(players);

		ArrayList<CricLiveScoreInnings> inningsList = new ArrayList<CricLiveScoreInnings>();
		JSONArray inningsArray = array(mainObject, "innings");
		for (int i = 0; i < inningsArray.length(); i++) {
			inningsList.add(innings(inningsArray.getJSONObject(i)));
		}
		details.setmInnings(inningsList);
		return details;
	}

	/**
	 * Returns a fresh empty array when the key is missing or holds something other than an array,
	 * so callers loop without a null check; for example, an innings with no "fow" runs zero passes
	 * and gets an empty fow list.
	 */
	private static JSONArray array(JSONObject obj, String key) {
		JSONArray array = obj.optJSONArray(key);
		return array == null ? new JSONArray() : array;
	}

	/**
	 * Squad entries are kept as given, in feed order, and are not matched against the players
	 * list.
	 */
	private static CricLiveScoreDetailsTeam team(JSONObject obj) throws JSONException {
		CricLiveScoreDetailsTeam team = new CricLiveScoreDetailsTeam();
		team.setmID(obj.optString("id", null));
		team.setmFname(obj.optString("fname", null));
		ArrayList<String> squad = new ArrayList<String>();
		JSONArray squadArray = array(obj, "squad");
		for (int i = 0; i < squadArray.length(); i++) {
			squad.add(squadArray.getString(i));
		}
		team.setmSquad(squad);
		return team;
	}

	/**
	 * Each innings owns its extras and three lists. The lists are always set, even if empty, but
	 * extras is set only when an "extras" object is present, so the innings' extras can be null
	 * and readers must check it.
	 */
	private static CricLiveScoreInnings innings(JSONObject obj) throws JSONException {
		CricLiveScoreInnings innings = new CricLiveScoreInnings();
		innings.setmBattingTeam(obj.optString("battingTeam", null));
		innings.setmRuns(obj.optString("runs", null));
		innings.setmWickets(obj.optString("wickets", null));
		innings.setmOvers(obj.optString("overs", null));
		// This key breaks the naming rule: "extraBatsmen" is read into setNextBatsmen.
		innings.setNextBatsmen(obj.optString("extraBatsmen", null));

		JSONObject extrasObj = obj.optJSONObject("extras");
		if (extrasObj != null) {
			CricLiveScoreExtras extras = new CricLiveScoreExtras();
			extras.setmTotal(extrasObj.optString("total", null));
			extras.setmByes(extrasObj.optString("byes", null));
			extras.setmLegByes(extrasObj.optString("legByes", null));
			extras.setmWideBalls(extrasObj.optString("wideBalls", null));
			extras.setmNoBalls(extrasObj.optString("noBalls", null));
			innings.setmExtras(extras);
		}

		ArrayList<CricLiveScoreBatsmen> batsmenList = new ArrayList<CricLiveScoreBatsmen>();
		JSONArray batsmenArray = array(obj, "batsMen");
		for (int i = 0; i < batsmenArray.length(); i++) {
			JSONObject b = batsmenArray.getJSONObject(i);
			CricLiveScoreBatsmen batsmen = new CricLiveScoreBatsmen();
			batsmen.setmBatsManID(b.optString("batsManID", null));
			batsmen.setmRun(b.optString("run", null));
			batsmen.setmBall(b.optString("ball", null));
			batsmen.setmFour(b.optString("four", null));
			batsmen.setmSix(b.optString("six", null));
			batsmen.setmOutDesc(b.optString("outDesc", null));
			batsmenList.add(batsmen);
		}
		innings.setmBatsMen(batsmenList);

		ArrayList<CricLiveScoreBowlers> bowlerList = new ArrayList<CricLiveScoreBowlers>();
		JSONArray bowlerArray = array(obj, "bowlers");
		for (int i = 0; i < bowlerArray.length(); i++) {
			JSONObject b = bowlerArray.getJSONObject(i);
			CricLiveScoreBowlers bowler = new CricLiveScoreBowlers();
			bowler.setmBowlerID(b.optString("bowlerID", null));
			bowler.setmOver(b.optString("over", null));
			bowler.setmMaiden(b.optString("maiden", null));
			bowler.setmRun(b.optString("run", null));
			bowler.setmWicket(b.optString("wicket", null));
			bowler.setmWideBall(b.optString("wideBall", null));
			bowler.setmNoBall(b.optString("noBall", null));
			bowlerList.add(bowler);
		}
		innings.setmBowlers(bowlerList);

		ArrayList<CricLiveScoreFallOfWicket> fowList = new ArrayList<CricLiveScoreFallOfWicket>();
		JSONArray fowArray = array(obj, "fow");
		// A fall's list position is not its wicket number; wicketNbr is read as the feed gives it.
		for (int i = 0; i < fowArray.length(); i++) {
			JSONObject f = fowArray.getJSONObject(i);
			CricLiveScoreFallOfWicket fow = new CricLiveScoreFallOfWicket();
			fow.setmOutBatsManID(f.optString("outBatsManID", null));
			fow.setmWicketNbr(f.optString("wicketNbr", null));
			fow.setmRun(f.optString("run", null));
			fow.setmOverNbr(f.optString("overNbr", null));
			fowList.add(fow);
		}
		innings.setmFow(fowList);
		return innings;
	}
}
