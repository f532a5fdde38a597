/*
 * Stand-in for a Play Games turn-based match, as the inbox screen hands it back.
 */
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Parcelable;

public interface TurnBasedMatch extends Parcelable {
}
