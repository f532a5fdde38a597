/*
 * Exercises the games bridge against the client its helper holds; that client's maps and match
 * list show what reached it. Linking and unlinking each push the Googames update script to the
 * page. While unlinked, every screen and submit call does nothing. Once linked, the four screens
 * open for a result with request codes hashed from their names, and achievements and scores are
 * recorded under their ids. The opponent picker's result creates a match only when it returns
 * RESULT_OK.
 */
package com.ixvifen.chessrect.googames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.ixvifen.chessrect.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

public class GoogamesTest extends AppTestBase {

    /**
     * The script checks window.Googames first, so a page without that global ignores the call.
     */
    public String strUpdate = "(function () {if (window.Googames !== undefined) {Googames.update();}})();";

    @Test public void linkAndUnlinkTellThePage() {
        start(new Intent(Intent.ACTION_MAIN));
        final GoogamesJavascriptinterface objectGoogames = bridge(GoogamesJavascriptinterface.class);
        assertFalse(objectGoogames.linked());
        // told catches the script that link sends, so the page learns of the change in both
        // directions.
        assertEquals(strUpdate, told(objectGoogames::link));
        assertTrue(objectGoogames.linked());
        assertEquals(strUpdate, told(objectGoogames::unlink));
        assertFalse(objectGoogames.linked());
    }

    @Test public void signedOutCallsDoNothing() {
        start(new Intent(Intent.ACTION_MAIN));
        GoogamesJavascriptinterface objectGoogames = bridge(GoogamesJavascriptinterface.class);
        objectGoogames.inboxOpen();
        objectGoogames.opponentsOpen();
        objectGoogames.achievementsOpen();
        objectGoogames.leaderboardsOpen();
        objectGoogames.achievementsUnlock("achievementEasy", 0);
        objectGoogames.leaderboardsSubmit("leaderboardSpeedrun", 12);
        // No screen was started and, as the next lines show, nothing reached the client:
        // signed-out calls are dropped quietly.
        assertNull(shadowOf(objectActivity).getNextStartedActivityForResult());
        GoogleApiClient objectClient = Googames.obtain(objectActivity).objectHelper.getApiClient();
        assertTrue(objectClient.mapAchievements.isEmpty());
        assertTrue(objectClient.mapScores.isEmpty());
    }

    @Test public void signedInScreensOpenForResult() {
        start(new Intent(Intent.ACTION_MAIN));
        GoogamesJavascriptinterface objectGoogames = bridge(GoogamesJavascriptinterface.class);
        objectGoogames.link();
        // The three arrays run in parallel: entry i of each gives one opener, its action suffix,
        // and the key its request code is hashed from.
        Runnable[] arrayOpens = {objectGoogames::inboxOpen, objectGoogames::opponentsOpen, objectGoogames::achievementsOpen, objectGoogames::leaderboardsOpen};
        String[] arrayStrScreens = {"INBOX", "SELECT_OPPONENTS", "ACHIEVEMENTS", "LEADERBOARDS"};
        String[] arrayStrCodes = {"googamesInbox", "googamesOpponents", "googamesAchievements", "googamesLeaderboards"};
        for (int intI = 0; intI < arrayOpens.length; intI++) {
            arrayOpens[intI].run();
            ShadowActivity.IntentForResult objectStarted = shadowOf(objectActivity).getNextStartedActivityForResult();
            assertEquals("com.google.android.gms.games." + arrayStrScreens[intI], objectStarted.intent.getAction());
            // A request code is the absolute String hash of its key; for example, opponentsOpen
            // uses the hash of "googamesOpponents". This lets each screen's result be told apart.
            assertEquals(Math.abs(arrayStrCodes[intI].hashCode()), objectStarted.requestCode);
        }
    }

    @Test public void achievementsUnlockOrIncrementAndScoresSubmit() {
        start(new Intent(Intent.ACTION_MAIN));
        GoogamesJavascriptinterface objectGoogames = bridge(GoogamesJavascriptinterface.class);
        objectGoogames.link();
        String[] arrayStrKeys = {"achievementEasy", "achievementMedium", "achievementHard", "achievementTen", "achievementHundred", "achievementThousand"};
        String[] arrayStrIds = {"achievement_easy", "achievement_medium", "achievement_hard", "achievement_ten", "achievement_hundred", "achievement_thousand"};
        for (String strKey: arrayStrKeys) {
            // With a step of 0, each achievement is recorded at value 0 in the client.
            objectGoogames.achievementsUnlock(strKey, 0);
        }
        // A non-zero step increments: for achievementHundred, 0 then 3 then 4 gives 7, while every
        // other id stays at 0.
        objectGoogames.achievementsUnlock("achievementHundred", 3);
        objectGoogames.achievementsUnlock("achievementHundred", 4);
        objectGoogames.leaderboardsSubmit("leaderboardSpeedrun", 42);

        GoogleApiClient objectClient = Googames.obtain(objectActivity).objectHelper.getApiClient();
        // Each bridge key maps to a lower-case id with underscores; for example,
        // achievementHundred maps to achievement_hundred.
        for (String strId: arrayStrIds) {
            assertEquals(strId.equals("achievement_hundred") ? 7 : 0, (int) objectClient.mapAchievements.get(strId));
        }
        // Six entries, not eight, shows that repeated calls on one id update that entry in place.
        assertEquals(6, objectClient.mapAchievements.size());
        assertEquals(42L, (long) objectClient.mapScores.get("leaderboard_speedrun"));
    }

    @Test public void opponentsResultCreatesAMatch() {
        start(new Intent(Intent.ACTION_MAIN));
        GoogamesJavascriptinterface objectGoogames = bridge(GoogamesJavascriptinterface.class);
        objectGoogames.link();
        objectGoogames.opponentsOpen();
        Intent objectScreen = shadowOf(objectActivity).getNextStartedActivityForResult().intent;
        ArrayList<String> listPlayers = new ArrayList<String>();
        listPlayers.add("playerOne");
        // The result data carries the invited players and the auto-match minimum that the result
        // handler reads.
        Intent objectData = new Intent().putStringArrayListExtra("players", listPlayers).putExtra("min_automatch_players", 1);

        // a cancelled screen creates none
        shadowOf(objectActivity).receiveResult(objectScreen, Activity.RESULT_CANCELED, objectData);
        GoogleApiClient objectClient = Googames.obtain(objectActivity).objectHelper.getApiClient();
        assertTrue(objectClient.listMatches.isEmpty());

        // Only RESULT_OK creates a match, holding the invited players and an auto-match bundle
        // with a minimum of 1.
        shadowOf(objectActivity).receiveResult(objectScreen, Activity.RESULT_OK, objectData);
        assertEquals(listPlayers, objectClient.listMatches.get(0).listInvitedplayers);
        assertEquals(1, objectClient.listMatches.get(0).objectAutomatchcriteria.getInt("min_automatch_players"));
    }
}
