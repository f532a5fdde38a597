/*
 * Checks the launch path end to end. Starting the activity loads the bundled page, registers every
 * bridge under its simple name, and makes the seeded saved games readable through the game
 * bridge's own select calls. A full start, pause, stop and destroy cycle then flips the foreground
 * flag and leaves the chess, computer and game observers with nothing attached.
 */
package com.ixvifen.chessrect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixvifen.chessrect.AppTestBase;
import com.ixvifen.chessrect.general.GeneralActivity;
import com.ixvifen.chessrect.googames.Googames;
import com.ixvifen.chessrect.preferences.gen.PreferenceChessObserver;
import com.ixvifen.chessrect.preferences.gen.PreferenceComputerObserver;
import com.ixvifen.chessrect.preferences.gen.PreferenceGameJavascriptinterface;
import com.ixvifen.chessrect.preferences.gen.PreferenceGameObserver;

import org.json.JSONArray;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AppTestBase {

    /**
     * The twelve names, listed in the order MainActivity builds its bridge array. Each must equal
     * both the registration key and the simple name of the registered object's class.
     */
    public static final String[] arrayStrBridges = {"GeneralJavascriptinterface", "GoogamesJavascriptinterface",
        "LanguageJavascriptinterface", "PremiumJavascriptinterface", "PreferenceChessJavascriptinterface",
        "PreferenceComputerJavascriptinterface", "PreferenceGameJavascriptinterface", "PreferenceGameSelectedJavascriptinterface",
        "PreferenceGoogamesJavascriptinterface", "PreferenceLanguageJavascriptinterface", "PreferencePremiumJavascriptinterface",
        "PreferenceVisualisationJavascriptinterface"};

    // the README's start command runs this test: it prints what came up
    @Test public void startShowsThePageWithEveryBridge() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        System.out.println("page loaded: " + shadowOf(webview()).getLastLoadedUrl());
        assertEquals("file:///android_asset/index.html", shadowOf(webview()).getLastLoadedUrl());
        // read() gives -1 at the end of the stream, so this passes only if index.html is packaged
        // and its first byte is nonzero. The URL check alone would not show that.
        assertTrue(objectActivity.getAssets().open("index.html").read() > 0);
        for (String strBridge: arrayStrBridges) {
            // Comparing the registered object's class name with its key catches a bridge that was
            // filed under another bridge's name.
            assertEquals(strBridge, shadowOf(webview()).getJavascriptInterface(strBridge).getClass().getSimpleName());
            System.out.println("bridge registered: " + strBridge);
        }

        // the page's own read of the saved games
        PreferenceGameJavascriptinterface objectGame = bridge(PreferenceGameJavascriptinterface.class);
        // The order is fixed: selectOpen runs the query, getAll returns the selected rows as a
        // JSON array, and selectClose ends the selection.
        objectGame.selectOpen("SELECT * FROM PreferenceGame ORDER BY intIdent ASC", new String[] {});
        JSONArray objectGames = new JSONArray(objectGame.getAll());
        objectGame.selectClose();
        List<String> listNames = new ArrayList<String>();
        for (int intI = 0; intI < objectGames.length(); intI++) {
            listNames.add(objectGames.getJSONObject(intI).getString("strName"));
        }
        System.out.println("saved games: " + listNames);
        // The fifteen rows come from the seeding the Application does at start. They are ordered
        // by intIdent, so the first and last names pin both ends of the seed order.
        assertEquals(15, listNames.size());
        assertEquals("Alamos", listNames.get(0));
        assertEquals("Speed", listNames.get(14));
    }

    @Test public void startAndStopSetForegroundAndStartGoogames() {
        start(new Intent(Intent.ACTION_MAIN));
        assertTrue(GeneralActivity.boolForeground);
        assertNotNull(Googames.objectSingleton);

        // The flag is cleared on the pause and stop path, while the activity still exists.
        objectController.pause().stop();
        assertFalse(GeneralActivity.boolForeground);

        // once destroyed, no bridge keeps the activity through an observer
        objectController.destroy();
        // Zero observers after destroy shows that onDestroy's loop reached these bridges. A bridge
        // still attached would keep the destroyed activity reachable through the observer
        // singleton.
        assertEquals(0, PreferenceChessObserver.obtain().countObservers());
        assertEquals(0, PreferenceComputerObserver.obtain().countObservers());
        assertEquals(0, PreferenceGameObserver.obtain().countObservers());
    }
}
