/*
 * Prepares shared state once per process: it starts Stetho, hands the application context to the
 * static objectContext field of each preference native interface, initialises Premium, and in
 * debuggable builds clears PreferencePremium. A private SharedPreferences flag that defaults to
 * true lets exactly one launch drop the PreferenceGame SQLite table. The flag is committed as
 * false before the drop, so later launches skip it even if that launch ends during the drop.
 * PreferenceGame is then acquired, seeded with fifteen computer games when it is empty, and
 * released. onTerminate undoes the context assignments and dispels Premium.
 */
package com.ixvifen.chessrect.general;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;

import com.ixvifen.chessrect.preferences.gen.PreferenceChessNativeinterface;
import com.ixvifen.chessrect.preferences.gen.PreferenceComputerNativeinterface;
import com.ixvifen.chessrect.preferences.gen.PreferenceGame;
import com.ixvifen.chessrect.preferences.gen.PreferenceGameNativeinterface;
import com.ixvifen.chessrect.preferences.gen.PreferenceGameSelectedNativeinterface;
import com.ixvifen.chessrect.preferences.gen.PreferenceGoogamesNativeinterface;
import com.ixvifen.chessrect.preferences.gen.PreferenceLanguageNativeinterface;
import com.ixvifen.chessrect.preferences.gen.PreferencePremium;
import com.ixvifen.chessrect.preferences.gen.PreferencePremiumNativeinterface;
import com.ixvifen.chessrect.preferences.gen.PreferenceVisualisationNativeinterface;
import com.ixvifen.chessrect.premium.gen.Premium;
import com.facebook.stetho.Stetho;

import java.util.Vector;

/**
 * GeneralApplication
 */

public class GeneralApplication extends Application {



    //#################################################################################################//



    @Override public void onCreate() {
        // super.onCreate runs first; everything below, the database work included, runs
        // synchronously on the main thread while the application object is being created.
        super.onCreate();

        // Stetho
        Stetho.initializeWithDefaults(GeneralApplication.this);

        // PreferenceChessNativeinterface
        PreferenceChessNativeinterface.objectContext = GeneralApplication.this;

        // PreferenceComputerNativeinterface
        PreferenceComputerNativeinterface.objectContext = GeneralApplication.this;

        // PreferenceGameNativeinterface
        PreferenceGameNativeinterface.objectContext = GeneralApplication.this;

        // PreferenceGameSelectedNativeinterface
        PreferenceGameSelectedNativeinterface.objectContext = GeneralApplication.this;

        // PreferenceGoogamesNativeinterface
        PreferenceGoogamesNativeinterface.objectContext = GeneralApplication.this;

        // PreferenceLanguageNativeinterface
        PreferenceLanguageNativeinterface.objectContext = GeneralApplication.this;

        // PreferencePremiumNativeinterface
        PreferencePremiumNativeinterface.objectContext = GeneralApplication.this;

        // PreferenceVisualisationNativeinterface
        PreferenceVisualisationNativeinterface.objectContext = GeneralApplication.this;

        // Premium
        Premium.init(GeneralApplication.this);

        // PreferencePremium
        if ( (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ) {
            // Runs on every launch of a debuggable build, after Premium.init, so such builds start
            // each process with PreferencePremium cleared; release builds never reach it.
            PreferencePremium.obtain().clear(GeneralApplication.this);
        }



        //#################################################################################################//



        // PreferenceGame
        boolean boolUpdate = getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).getBoolean("PreferenceGame:boolUpdate(3.6)", true);

        // PreferenceGame
        getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).edit().putBoolean("PreferenceGame:boolUpdate(3.6)", false).commit();

        // update(3.6)
        if ( boolUpdate == true ) {

            // database
            SQLiteDatabase objectDatabase = openOrCreateDatabase("PreferenceGame", Context.MODE_PRIVATE, null);

            // query
            try {objectDatabase.execSQL("DROP TABLE IF EXISTS PreferenceGame ");} catch (Exception e) {e.printStackTrace();};

            // database
            objectDatabase.close();
        }

        // PreferenceGame
        PreferenceGame.obtain(GeneralApplication.this).acquire(GeneralApplication.this);

        // PreferenceGame
        try {
            // acquire comes before this try and release sits after the catch, so the store is
            // released whether seeding succeeds or throws. An exception stops the loop and leaves
            // only the games created before it. Seeding happens only when count returns 0, so a
            // store holding any game is left as it is.
            if ( PreferenceGame.obtain(GeneralApplication.this).count(GeneralApplication.this) == 0 ) {

                // Vector
                Vector<String> objectNamesfinal = new Vector<String>();

                // Alamos
                objectNamesfinal.add("Alamos");

                // Attack
                objectNamesfinal.add("Attack");

                // Baby
                objectNamesfinal.add("Baby");

                // Diana
                objectNamesfinal.add("Diana");

                // Elena
                objectNamesfinal.add("Elena");

                // Gardner
                objectNamesfinal.add("Gardner");

                // Hermitte
                objectNamesfinal.add("Hermitte");

                // Jacobs
                objectNamesfinal.add("Jacobs");

                // Mallett
                objectNamesfinal.add("Mallett");

                // Micro
                objectNamesfinal.add("Micro");

                // Minit
                objectNamesfinal.add("Minit");

                // Petty
                objectNamesfinal.add("Petty");

                // Quick
                objectNamesfinal.add("Quick");

                // Silverman
                objectNamesfinal.add("Silverman");

                // Speed
                objectNamesfinal.add("Speed");

                // one default game per name
                for (int intI = 0; intI < objectNamesfinal.size(); intI++) {

                    // PreferenceGame
                    PreferenceGame.obtain(GeneralApplication.this).intIdent = 0;
                    // The singleton's public fields act as a one-record buffer that create
                    // persists. Each pass overwrites every field before calling create, so no
                    // value carries over from the previous name. Fifteen names yield fifteen
                    // games, all versusComputer and sideWhite, differing only in name and in a
                    // timestamp taken on each pass.
                    PreferenceGame.obtain(GeneralApplication.this).longTimestamp = System.currentTimeMillis();
                    PreferenceGame.obtain(GeneralApplication.this).strName = objectNamesfinal.get(intI);
                    PreferenceGame.obtain(GeneralApplication.this).strVersus = "versusComputer";
                    PreferenceGame.obtain(GeneralApplication.this).strSide = "sideWhite";

                    // PreferenceGame
                    PreferenceGame.obtain(GeneralApplication.this).create(GeneralApplication.this);

                }
            }
        } catch (Exception e) {e.printStackTrace();}

        // PreferenceGame
        PreferenceGame.obtain(GeneralApplication.this).release(GeneralApplication.this);
    }

    /**
     * Clears the same eight static contexts that onCreate set and dispels Premium. The framework
     * calls onTerminate only in emulated process environments, so on devices these fields keep the
     * context until the process dies.
     */
    @Override public void onTerminate() {
        super.onTerminate();

        // PreferenceChessNativeinterface
        PreferenceChessNativeinterface.objectContext = null;

        // PreferenceComputerNativeinterface
        PreferenceComputerNativeinterface.objectContext = null;

        // PreferenceGameNativeinterface
        PreferenceGameNativeinterface.objectContext = null;

        // PreferenceGameSelectedNativeinterface
        PreferenceGameSelectedNativeinterface.objectContext = null;

        // PreferenceGoogamesNativeinterface
        PreferenceGoogamesNativeinterface.objectContext = null;

        // PreferenceLanguageNativeinterface
        PreferenceLanguageNativeinterface.objectContext = null;

        // PreferencePremiumNativeinterface
        PreferencePremiumNativeinterface.objectContext = null;

        // PreferenceVisualisationNativeinterface
        PreferenceVisualisationNativeinterface.objectContext = null;

        // Premium
        Premium.dispel();
    }



}
