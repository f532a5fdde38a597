/*
 * Test base that every test class here extends. start drives MainActivity through Robolectric's
 * full launch and keeps the controller and the activity in fields. webview and bridge then reach
 * into that activity, and told captures the JavaScript the bridges push to the page while one step
 * runs. start must come before webview, bridge or told, since all three read objectActivity. After
 * each test the static singletons, their observers and the foreground flag are set back, so state
 * built in one test does not reach the next.
 */
package com.ixvifen.chessrect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixvifen.chessrect.activities.MainActivity;
import com.ixvifen.chessrect.general.GeneralActivity;
import com.ixvifen.chessrect.general.GeneralWebview;
import com.ixvifen.chessrect.googames.Googames;
import com.ixvifen.chessrect.googames.GoogamesObserver;
import com.ixvifen.chessrect.language.gen.Language;
import com.ixvifen.chessrect.preferences.gen.*;
import com.ixvifen.chessrect.premium.gen.Premium;
import com.ixvifen.chessrect.premium.gen.PremiumObserver;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app and its launcher activity as the host does, reaches the bridges that the
 * activity registered, and resets the app's singletons after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Robolectric creates the Application and runs its onCreate before each test, so this field
     * already holds whatever the app sets up at start, such as the seeded games.
     */
    public Application objectApplication = RuntimeEnvironment.getApplication();
    public ActivityController<MainActivity> objectController = null;
    public MainActivity objectActivity = null;

    public MainActivity start(Intent objectIntent) {
        // setup() runs create, start, postCreate, resume and visible. By the time it returns, the
        // bridges are registered and the page URL has been requested.
        objectController = Robolectric.buildActivity(MainActivity.class, objectIntent).setup();
        objectActivity = objectController.get();
        return objectActivity;
    }

    public GeneralWebview webview() {
        return (GeneralWebview) objectActivity.findViewById(R.id.webview);
    }

    @SuppressWarnings("unchecked")
    public <T> T bridge(Class<T> objectClass) {
        // Looks up by simple name, the same key MainActivity passed to addJavascriptInterface, and
        // so returns the very instance the page would call. The cast is unchecked.
        return (T) shadowOf(webview()).getJavascriptInterface(objectClass.getSimpleName());
    }

    // what the bridges load into the page while objectRunnable runs, or "" for nothing
    public String told(Runnable objectRunnable) {
        // Evaluating an empty script first sets the shadow's last evaluated JavaScript to that
        // empty script. A step that sends nothing then returns it, not a leftover from an earlier
        // step.
        webview().evaluateJavascript("", null);
        objectRunnable.run();
        // Drains the main looper so that any page update queued on it during the step has run
        // before the shadow is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webview()).getLastEvaluatedJavascript();
    }

    /**
     * The resets cover only this fixed list. A singleton missing from it would keep its state and
     * its observers across tests. boolForeground is a static field on GeneralActivity, so it is
     * set back by hand for the same reason.
     */
    @After public void dispel() {
        Googames.dispel();
        GoogamesObserver.dispel();
        Language.dispel();
        Premium.dispel();
        PremiumObserver.dispel();
        PreferenceGame.dispel();
        PreferenceGameObserver.dispel();
        PreferenceChess.dispel();
        PreferenceChessObserver.dispel();
        PreferenceComputer.dispel();
        PreferenceComputerObserver.dispel();
        PreferenceGameSelected.dispel();
        PreferenceGameSelectedObserver.dispel();
        PreferenceGoogames.dispel();
        PreferenceGoogamesObserver.dispel();
        PreferenceLanguage.dispel();
        PreferenceLanguageObserver.dispel();
        PreferencePremium.dispel();
        PreferencePremiumObserver.dispel();
        PreferenceVisualisation.dispel();
        PreferenceVisualisationObserver.dispel();
        GeneralActivity.boolForeground = false;
    }
}
