/*
 * Tests what the Application does in its onCreate, calling onCreate again by hand to replay a
 * start over state already on disk. names reads the PreferenceGame table straight through SQLite,
 * not through the app's classes, so seeding and table drops are checked on the stored rows. The
 * cases are: seeding happens once, the old table is dropped when the update flag is set, and the
 * premium flags are cleared when the app is debuggable but kept when it is not.
 */
package com.ixvifen.chessrect.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;

import com.ixvifen.chessrect.AppTestBase;
import com.ixvifen.chessrect.preferences.gen.PreferenceChessNativeinterface;
import com.ixvifen.chessrect.preferences.gen.PreferenceGame;
import com.ixvifen.chessrect.preferences.gen.PreferencePremium;
import com.ixvifen.chessrect.preferences.gen.PreferenceVisualisationNativeinterface;
import com.ixvifen.chessrect.premium.gen.Premium;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GeneralApplicationTest extends AppTestBase {

    public List<String> names(String strVersus, String strSide) {
        // Opens the database file named PreferenceGame and closes it before returning. Each call
        // therefore sees the current rows and leaves no handle open.
        SQLiteDatabase objectDatabase = objectApplication.openOrCreateDatabase("PreferenceGame", 0, null);
        List<String> listNames = new ArrayList<String>();
        // Passing "%" for both arguments makes each LIKE match every row. The update test uses
        // this to list the whole table.
        android.database.Cursor objectCursor = objectDatabase.rawQuery("SELECT strName FROM PreferenceGame WHERE strVersus LIKE ? AND strSide LIKE ? ORDER BY intIdent", new String[] {strVersus, strSide});
        while (objectCursor.moveToNext()) {
            listNames.add(objectCursor.getString(0));
        }
        objectCursor.close();
        objectDatabase.close();
        return listNames;
    }

    @Test public void startSeedsFifteenGamesOnce() {
        List<String> listDefaults = Arrays.asList("Alamos", "Attack", "Baby", "Diana", "Elena", "Gardner", "Hermitte", "Jacobs",
                "Mallett", "Micro", "Minit", "Petty", "Quick", "Silverman", "Speed");
        // All fifteen seeded games are computer games played as white, listed in intIdent order.
        assertEquals(listDefaults, names("versusComputer", "sideWhite"));
        assertNotNull(Premium.objectSingleton);
        // At start the Application passes itself as the context of these two native interfaces.
        assertEquals(objectApplication, PreferenceChessNativeinterface.objectContext);
        assertEquals(objectApplication, PreferenceVisualisationNativeinterface.objectContext);

        // a second start adds none
        objectApplication.onCreate();
        // The count is still 15 after a second onCreate, so seeding is guarded and not repeated.
        assertEquals(15, PreferenceGame.obtain(objectApplication).count(objectApplication));
    }

    @Test public void updateDropsTheOldTableOnce() {
        // The steps write one extra row, drop the singleton so the next onCreate rebuilds it, and
        // set the update flag in the app's shared preferences. onCreate then drops and reseeds the
        // table, which leaves the fifteen defaults and no extra row.
        PreferenceGame.obtain(objectApplication).strName = "Old";
        PreferenceGame.obtain(objectApplication).create(objectApplication);
        PreferenceGame.dispel();
        objectApplication.getSharedPreferences("com.ixvifen.chessrect", 0).edit().putBoolean("PreferenceGame:boolUpdate(3.6)", true).commit();

        objectApplication.onCreate();
        assertEquals(15, names("%", "%").size());
        assertFalse(names("%", "%").contains("Old"));
    }

    @Test public void debuggableStartClearsPremium() {
        PreferencePremium.obtain().setBoolAdfree(objectApplication, true);
        PreferencePremium.obtain().setBoolDonated(objectApplication, true);
        objectApplication.onCreate();
        // Without the debuggable flag, the stored premium values survive a restart.
        assertEquals(true, PreferencePremium.obtain().getBoolAdfree(objectApplication));

        // Adding FLAG_DEBUGGABLE to the application's info changes what the next onCreate sees,
        // and that call then clears both premium values.
        objectApplication.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        objectApplication.onCreate();
        assertFalse(PreferencePremium.obtain().getBoolAdfree(objectApplication));
        assertFalse(PreferencePremium.obtain().getBoolDonated(objectApplication));
    }
}
