/*
 * Stand-in for the Play Games room configuration: only the auto-match criteria.
 */
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

public class RoomConfig {

    public static Bundle createAutoMatchCriteria(int intMinplayers, int intMaxplayers, long longExclusivebitmask) {
        Bundle objectBundle = new Bundle();
        objectBundle.putInt("min_automatch_players", intMinplayers);
        objectBundle.putInt("max_automatch_players", intMaxplayers);
        objectBundle.putLong("exclusive_bit_mask", longExclusivebitmask);
        return objectBundle;
    }
}
