/*
 * Plain JUnit checks of the score parsers, fed inline JSON with a null context, that pin down how
 * missing keys are treated. Absent lists come back empty, absent objects and scores come back
 * null, absent strings come back empty, and non-JSON input throws JSONException.
 */
package com.allavik.app3333.Parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.allavik.app3333.model.CricLiveScoreDetails;
import com.allavik.app3333.model.CricScheduleSeriesMatches;
import com.allavik.app3333.model.TeamModel;

import org.json.JSONException;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;

public class ScoreParsersTest {

    @Test
    public void scorecardKeepsTheInningsInFeedOrderAndMissingListsEmpty() throws Exception {
        // The first innings lacks extras and batsmen, the second lacks runs, and no players or
        // squads are given at all.
        CricLiveScoreDetails details = CricLiveScoreDetailsParser.criLiveDetailsList(null,
                "{\"status\":\"s\",\"teamOne\":{\"fname\":\"A\"},\"teamTwo\":{\"fname\":\"B\"},"
                        + "\"innings\":[{\"battingTeam\":\"A\",\"runs\":\"10\"},{\"battingTeam\":\"B\",\"extras\":{\"total\":\"3\"}}]}");
        assertEquals(2, details.getmInnings().size());
        assertEquals("A", details.getmInnings().get(0).getmBattingTeam());
        assertEquals("3", details.getmInnings().get(1).getmExtras().getmTotal());
        assertNull(details.getmInnings().get(0).getmExtras());
        assertTrue(details.getmInnings().get(0).getmBatsMen().isEmpty());
        assertTrue(details.getmPlayers().isEmpty());
        assertTrue(details.getmTeamOne().getmSquad().isEmpty());
    }

    @Test(expected = JSONException.class)
    public void malformedScorecardThrows() throws Exception {
        // A non-JSON reply such as an HTML page surfaces as the exception, not as a null result.
        CricLiveScoreDetailsParser.criLiveDetailsList(null, "<html>busy</html>");
    }

    @Test
    public void recentBallsAreThoseOfTheGivenMatchOnly() throws Exception {
        String feed = "{\"matches\":[{\"matchID\":\"1\",\"recentBalls\":\"4 4\"},{\"matchID\":\"2\",\"recentBalls\":\"W 0\"},{\"matchID\":\"3\"}]}";
        assertEquals("W 0", CricLiveScoreParser.getRecentBalls(null, feed, "2"));
        // Match 3 exists without recentBalls and match 9 isn't there at all; both give an empty
        // string.
        assertEquals("", CricLiveScoreParser.getRecentBalls(null, feed, "3"));
        assertEquals("", CricLiveScoreParser.getRecentBalls(null, feed, "9"));
    }

    @Test
    public void currentMatchesLeaveMissingScoresNull() throws Exception {
        assertNull(CricLiveScoreParser.criLiveScoreList(null, "{\"matches\":[{\"matchID\":\"1\"}]}").get(0).getmBatTeamScore());
    }

    @Test
    public void scheduleHoldsOnlyTheSeriesMatchesNamedThroughTheTeamMap() throws Exception {
        HashMap<String, TeamModel> teams = new HashMap<>();
        // Only team 1 is mapped, so team 2's name falls back to empty while its id is still kept.
        teams.put("1", new TeamModel("1", "Bangladesh", "BAN", ""));
        ArrayList<CricScheduleSeriesMatches> matches = CricScheduleParser.criTournamentScheduleList(null,
                "{\"matches\":[{\"seriesID\":\"7\",\"team1Id\":\"1\",\"team2Id\":\"2\"},{\"seriesID\":\"8\",\"team1Id\":\"1\"}]}", "7", teams);
        assertEquals(1, matches.size());
        assertEquals("Bangladesh", matches.get(0).getmTeam1());
        assertEquals("", matches.get(0).getmTeam2());
        assertEquals("2", matches.get(0).getTeam2Id());
        assertEquals("", matches.get(0).getmResult());
    }
}
