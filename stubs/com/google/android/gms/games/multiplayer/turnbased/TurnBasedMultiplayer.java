/*
 * Stand-in for Play Games turn-based multiplayer: the screens are Intents that name them, and a
 * match created while signed in is kept on the client.
 */
package com.google.android.gms.games.multiplayer.turnbased;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class TurnBasedMultiplayer {

    public interface InitiateMatchResult {
        Status getStatus();
    }

    public Intent getInboxIntent(GoogleApiClient objectClient) {
        return new Intent("com.google.android.gms.games.INBOX");
    }

    public Intent getSelectOpponentsIntent(GoogleApiClient objectClient, int intMinplayers, int intMaxplayers, boolean boolAutomatch) {
        return new Intent("com.google.android.gms.games.SELECT_OPPONENTS");
    }

    public PendingResult<InitiateMatchResult> createMatch(GoogleApiClient objectClient, TurnBasedMatchConfig objectConfig) {

        // STATUS_OK while signed in, else STATUS_CLIENT_RECONNECT_REQUIRED
        final Status objectStatus = new Status(objectClient.boolConnected ? 0 : 2);
        if ( objectClient.boolConnected ) {
            objectClient.listMatches.add(objectConfig);
        }

        return new PendingResult<InitiateMatchResult>(new InitiateMatchResult() {
            @Override public Status getStatus() {
                return objectStatus;
            }
        });
    }
}
