/*
 * Stand-in for the Play Games connection: no server is reached. It holds whether the player is
 * signed in and keeps what was sent over it, so that it can be read back.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleApiClient {

    public boolean boolConnected = false;

    // achievement id to its steps; 0 for an unlocked one
    public final Map<String, Integer> mapAchievements = new HashMap<String, Integer>();

    // leaderboard id to the last score submitted
    public final Map<String, Long> mapScores = new HashMap<String, Long>();

    public final List<TurnBasedMatchConfig> listMatches = new ArrayList<TurnBasedMatchConfig>();
}
