/*
 * Reads the "Teams" array inside the response's "group" object and maps each team to a
 * PointTableModel. Array order is kept, and every column is stored as the raw string from the
 * JSON.
 */
package com.allavik.app3333.Parser;

import android.content.Context;

import com.allavik.app3333.Util.PTLog;
import com.allavik.app3333.model.PointTableModel;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointTableParser {
	public static ArrayList<PointTableModel> bplPointTableList(Context context, String response) throws JSONException, IOException {
		PTLog.i("Tag", ">>>response: " + response);
		ArrayList<PointTableModel> shapeList = new ArrayList<PointTableModel>();
		JSONObject mainObject = new JSONObject(response);
		JSONObject groupObj = mainObject.getJSONObject("group");
		JSONArray TeamsArray = groupObj.getJSONArray("Teams");
		PTLog.i("Tag", ">>>point table size: " + TeamsArray.length());
		for (int i = 0; i < TeamsArray.length(); i++) {
			JSONObject obj = TeamsArray.getJSONObject(i);

			PointTableModel pointTableModel=new PointTableModel();
			// All eight fields are read without guards, so a single team missing a key such as
			// "noresults" throws JSONException and the whole table is discarded.
			pointTableModel.setTeamName(obj.getString("teamName"));
			pointTableModel.setPlayed(obj.getString("played"));
			// The JSON keys differ from the setter names here: "won" feeds setWin, "pointsscored"
			// feeds setPoints and "runrate" feeds setNetRunRate.
			pointTableModel.setWin(obj.getString("won"));
			pointTableModel.setLost(obj.getString("lost"));
			pointTableModel.setTie(obj.getString("tie"));
			pointTableModel.setNoResult(obj.getString("noresults"));
			pointTableModel.setPoints(obj.getString("pointsscored"));
			pointTableModel.setNetRunRate(obj.getString("runrate"));

			shapeList.add(pointTableModel);
		}
		return shapeList;
	}
}
