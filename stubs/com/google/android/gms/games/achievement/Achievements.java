/*
 * Stand-in for Play Games achievements: the screen is an Intent that names it, and unlocks and
 * increments are kept on the client.
 */
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class Achievements {

    public Intent getAchievementsIntent(GoogleApiClient objectClient) {
        return new Intent("com.google.android.gms.games.ACHIEVEMENTS");
    }

    public void unlock(GoogleApiClient objectClient, String strId) {
        objectClient.mapAchievements.put(strId, 0);
    }

    public void increment(GoogleApiClient objectClient, String strId, int intSteps) {
        Integer intBefore = objectClient.mapAchievements.get(strId);
        objectClient.mapAchievements.put(strId, (intBefore == null ? 0 : intBefore) + intSteps);
    }
}
