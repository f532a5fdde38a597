/*
 * Stand-in for Play Games leaderboards: the screen is an Intent that names it, and a submitted
 * score is kept on the client.
 */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class Leaderboards {

    public Intent getAllLeaderboardsIntent(GoogleApiClient objectClient) {
        return new Intent("com.google.android.gms.games.LEADERBOARDS");
    }

    public void submitScore(GoogleApiClient objectClient, String strId, long longScore) {
        objectClient.mapScores.put(strId, longScore);
    }
}
