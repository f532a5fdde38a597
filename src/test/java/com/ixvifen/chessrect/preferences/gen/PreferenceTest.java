/*
 * Runs one shared scenario over each preference bridge and checks when bridges tell the page about
 * changes. call invokes a method by name and argument count through reflection, so check can drive
 * bridges and native interfaces that share no type. update builds the script a bridge sends for a
 * given global, and notices counts how often an observable fires during one step. The last test
 * walks the preference, premium and games bridges. In the foreground an observer update reaches
 * the page, a disabled preference observer blocks it, and after pause and stop nothing reaches the
 * page.
 */
package com.ixvifen.chessrect.preferences.gen;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.ixvifen.chessrect.AppTestBase;
import com.ixvifen.chessrect.googames.GoogamesJavascriptinterface;
import com.ixvifen.chessrect.googames.GoogamesObserver;
import com.ixvifen.chessrect.premium.gen.PremiumJavascriptinterface;
import com.ixvifen.chessrect.premium.gen.PremiumObserver;

import org.junit.Before;
import org.junit.Test;

import java.util.Observable;

public class PreferenceTest extends AppTestBase {

    @Before public void launch() {
        start(new Intent(Intent.ACTION_MAIN));
    }

    /**
     * Invokes the first public method found with a matching name and parameter count, without
     * checking parameter types. Any reflection failure is wrapped in a RuntimeException, and a
     * name with no match throws IllegalArgumentException carrying that name.
     */
    public static Object call(Object objectTarget, String strMethod, Object... arrayObjectArguments) {
        try {
            for (java.lang.reflect.Method objectMethod: objectTarget.getClass().getMethods()) {
                // A boxed argument such as Integer fits an int parameter here, because invoke
                // unwraps it.
                if ( objectMethod.getName().equals(strMethod) && objectMethod.getParameterCount() == arrayObjectArguments.length ) {
                    return objectMethod.invoke(objectTarget, arrayObjectArguments);
                }
            }
        } catch (Exception e) {throw new RuntimeException(e);}
        throw new IllegalArgumentException(strMethod);
    }

    public static String update(String strName) {
        // For example, update("PreferenceChess") gives a function that calls
        // PreferenceChess.update() only when window.PreferenceChess is defined.
        return "(function () {if (window." + strName + " !== undefined) {" + strName + ".update();}})();";
    }

    public int notices(Observable objectObserver, Runnable objectRunnable) {
        // The one-slot array lets the lambda add to a count it could not reassign.
        final int[] arrayIntCount = {0};
        java.util.Observer objectCounter = (objectObservable, objectData) -> arrayIntCount[0]++;
        objectObserver.addObserver(objectCounter);
        objectRunnable.run();
        // The counter is removed after the step, so later steps and tests are not counted.
        objectObserver.deleteObserver(objectCounter);
        return arrayIntCount[0];
    }

    // defaults, set, read back by the bridge and the native interface, clear one, clear all with one notice
    public void check(String strName, Observable objectObserver, Object objectBridge, Object objectNative,
                      String strDefaults, Runnable objectSet, String strSet, String strClear, String strCleared) {
        // Each step depends on the one before it: defaults first, then set, then read back through
        // both the bridge and a native instance, then clearing one key restores only that key's
        // default.
        assertEquals(strDefaults, call(objectBridge, "getAll"));
        assertEquals(update(strName), told(objectSet));
        assertEquals(strSet, call(objectBridge, "getAll"));
        assertEquals(strSet, call(objectNative, "getAll"));
        // strClear names a clear method for a single field, called through reflection with no
        // arguments.
        assertEquals(update(strName), told(() -> call(objectBridge, strClear)));
        assertEquals(strCleared, call(objectBridge, "getAll"));
        // clear resets all keys but notifies the observer once, not once per key.
        assertEquals(1, notices(objectObserver, () -> call(objectBridge, "clear")));
        // Reading the defaults through the native side after clear shows that the bridge and
        // native interface read the same store.
        assertEquals(strDefaults, call(objectNative, "getAll"));
    }

    /**
     * The set step changes all three keys, and clearing strWincondition brings back only
     * winconditionCapture while both booleans stay true.
     */
    @Test public void chess() {
        final PreferenceChessJavascriptinterface objectBridge = bridge(PreferenceChessJavascriptinterface.class);
        check("PreferenceChess", PreferenceChessObserver.obtain(), objectBridge, new PreferenceChessNativeinterface(),
              "{\"strWincondition\":\"winconditionCapture\",\"boolRegupawns\":false,\"boolAdvabishops\":false}",
              () -> {objectBridge.setStrWincondition("winconditionCheckmate"); objectBridge.setBoolRegupawns(true); objectBridge.setBoolAdvabishops(true);},
              "{\"strWincondition\":\"winconditionCheckmate\",\"boolRegupawns\":true,\"boolAdvabishops\":true}",
              "clearStrWincondition", "{\"strWincondition\":\"winconditionCapture\",\"boolRegupawns\":true,\"boolAdvabishops\":true}");
    }

    /**
     * For example, after the search time is set to 250, clearIntSearchtime brings it back to 1000,
     * while the heuristic and depth keep their set values.
     */
    @Test public void computer() {
        final PreferenceComputerJavascriptinterface objectBridge = bridge(PreferenceComputerJavascriptinterface.class);
        check("PreferenceComputer", PreferenceComputerObserver.obtain(), objectBridge, new PreferenceComputerNativeinterface(),
              "{\"strHeuristic\":\"heuristicAggressive\",\"intSearchtime\":1000,\"intSearchdepth\":2}",
              () -> {objectBridge.setStrHeuristic("heuristicDefensive"); objectBridge.setIntSearchtime(250); objectBridge.setIntSearchdepth(4);},
              "{\"strHeuristic\":\"heuristicDefensive\",\"intSearchtime\":250,\"intSearchdepth\":4}",
              "clearIntSearchtime", "{\"strHeuristic\":\"heuristicDefensive\",\"intSearchtime\":1000,\"intSearchdepth\":4}");
    }

    /**
     * The defaults are 0 and empty text. The set timestamp is beyond int range, so the round trip
     * shows it is kept as a long.
     */
    @Test public void gameSelected() {
        final PreferenceGameSelectedJavascriptinterface objectBridge = bridge(PreferenceGameSelectedJavascriptinterface.class);
        check("PreferenceGameSelected", PreferenceGameSelectedObserver.obtain(), objectBridge, new PreferenceGameSelectedNativeinterface(),
              "{\"intIdent\":0,\"longTimestamp\":0,\"strName\":\"\",\"strVersus\":\"\",\"strSide\":\"\"}",
              () -> {objectBridge.setIntIdent(7); objectBridge.setLongTimestamp(1234567890123L); objectBridge.setStrName("Baby"); objectBridge.setStrVersus("versusHuman"); objectBridge.setStrSide("sideBlack");},
              "{\"intIdent\":7,\"longTimestamp\":1234567890123,\"strName\":\"Baby\",\"strVersus\":\"versusHuman\",\"strSide\":\"sideBlack\"}",
              "clearStrName", "{\"intIdent\":7,\"longTimestamp\":1234567890123,\"strName\":\"\",\"strVersus\":\"versusHuman\",\"strSide\":\"sideBlack\"}");
    }

    /**
     * With only one key, clearing that key gives the same JSON as the defaults.
     */
    @Test public void googames() {
        final PreferenceGoogamesJavascriptinterface objectBridge = bridge(PreferenceGoogamesJavascriptinterface.class);
        check("PreferenceGoogames", PreferenceGoogamesObserver.obtain(), objectBridge, new PreferenceGoogamesNativeinterface(),
              "{\"boolDummy\":true}", () -> objectBridge.setBoolDummy(false), "{\"boolDummy\":false}",
              "clearBoolDummy", "{\"boolDummy\":true}");
    }

    /**
     * The language defaults to en, is set to ko, and is cleared back to en.
     */
    @Test public void language() {
        final PreferenceLanguageJavascriptinterface objectBridge = bridge(PreferenceLanguageJavascriptinterface.class);
        check("PreferenceLanguage", PreferenceLanguageObserver.obtain(), objectBridge, new PreferenceLanguageNativeinterface(),
              "{\"strName\":\"en\"}", () -> objectBridge.setStrName("ko"), "{\"strName\":\"ko\"}",
              "clearStrName", "{\"strName\":\"en\"}");
    }

    /**
     * Clearing boolDonated leaves boolAdfree true, so each premium flag is stored on its own.
     */
    @Test public void premium() {
        final PreferencePremiumJavascriptinterface objectBridge = bridge(PreferencePremiumJavascriptinterface.class);
        check("PreferencePremium", PreferencePremiumObserver.obtain(), objectBridge, new PreferencePremiumNativeinterface(),
              "{\"boolAdfree\":false,\"boolDonated\":false}",
              () -> {objectBridge.setBoolAdfree(true); objectBridge.setBoolDonated(true);},
              "{\"boolAdfree\":true,\"boolDonated\":true}",
              "clearBoolDonated", "{\"boolAdfree\":true,\"boolDonated\":false}");
    }

    /**
     * All five booleans default to true. clearBoolRotopieces resets only that key, so afterwards
     * it is the only one that reads true.
     */
    @Test public void visualisation() {
        final PreferenceVisualisationJavascriptinterface objectBridge = bridge(PreferenceVisualisationJavascriptinterface.class);
        check("PreferenceVisualisation", PreferenceVisualisationObserver.obtain(), objectBridge, new PreferenceVisualisationNativeinterface(),
              "{\"boolMovehints\":true,\"boolCheckhints\":true,\"boolRotoworld\":true,\"boolRotopieces\":true,\"boolDoublestatus\":true}",
              () -> {objectBridge.setBoolMovehints(false); objectBridge.setBoolCheckhints(false); objectBridge.setBoolRotoworld(false); objectBridge.setBoolRotopieces(false); objectBridge.setBoolDoublestatus(false);},
              "{\"boolMovehints\":false,\"boolCheckhints\":false,\"boolRotoworld\":false,\"boolRotopieces\":false,\"boolDoublestatus\":false}",
              "clearBoolRotopieces", "{\"boolMovehints\":false,\"boolCheckhints\":false,\"boolRotoworld\":false,\"boolRotopieces\":true,\"boolDoublestatus\":false}");
    }

    // every bridge tells the page only in the foreground, and not while its observer is disabled
    @Test public void noticesOnlyInTheForegroundWhileEnabled() {
        // Each row gives the page global, the observable singleton and the bridge class. The order
        // of rows does not matter.
        Object[][] arrayObjectBridges = {
            {"PreferenceChess", PreferenceChessObserver.obtain(), PreferenceChessJavascriptinterface.class},
            {"PreferenceComputer", PreferenceComputerObserver.obtain(), PreferenceComputerJavascriptinterface.class},
            {"PreferenceGame", PreferenceGameObserver.obtain(), PreferenceGameJavascriptinterface.class},
            {"PreferenceGameSelected", PreferenceGameSelectedObserver.obtain(), PreferenceGameSelectedJavascriptinterface.class},
            {"PreferenceGoogames", PreferenceGoogamesObserver.obtain(), PreferenceGoogamesJavascriptinterface.class},
            {"PreferenceLanguage", PreferenceLanguageObserver.obtain(), PreferenceLanguageJavascriptinterface.class},
            {"PreferencePremium", PreferencePremiumObserver.obtain(), PreferencePremiumJavascriptinterface.class},
            {"PreferenceVisualisation", PreferenceVisualisationObserver.obtain(), PreferenceVisualisationJavascriptinterface.class},
            {"Premium", PremiumObserver.obtain(), PremiumJavascriptinterface.class},
            {"Googames", GoogamesObserver.obtain(), GoogamesJavascriptinterface.class}};
        for (Object[] arrayObjectRow: arrayObjectBridges) {
            Object objectBridge = bridge((Class<?>) arrayObjectRow[2]);
            // Calling update on the observable with the application context is the change under
            // test. It goes through call because the rows are typed Object.
            Runnable objectChange = () -> call(arrayObjectRow[1], "update", (Context) objectApplication);
            assertEquals(update((String) arrayObjectRow[0]), told(objectChange));
            // Only rows whose name starts with Preference get the disable and enable round trip,
            // so the Premium and Googames rows skip it.
            if ( arrayObjectRow[0].toString().startsWith("Preference") ) {
                call(objectBridge, "observerDisable");
                // While the observer is disabled, told gives "", meaning the bridge sent nothing.
                assertEquals("", told(objectChange));
                call(objectBridge, "observerEnable");
                // Enabling it again brings the notice back.
                assertEquals(update((String) arrayObjectRow[0]), told(objectChange));
            }
        }
        // Pausing and stopping clears the foreground flag.
        objectController.pause().stop();
        for (Object[] arrayObjectRow: arrayObjectBridges) {
            // Once the activity is stopped, an update on any listed observable sends nothing to
            // the page.
            assertEquals("", told(() -> call(arrayObjectRow[1], "update", (Context) objectApplication)));
        }
    }
}
