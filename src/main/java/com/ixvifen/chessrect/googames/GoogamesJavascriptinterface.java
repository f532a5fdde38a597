/*
 * Page-facing bridge for Play Games. Each annotated method forwards to the Googames singleton and
 * passes the activity from the constructor both to obtain and as the context of the call. The
 * constructor also registers observerGoogames with the GoogamesObserver singleton, and finalize
 * unregisters it. On each notification the observer calls Googames.update() in the page.
 */
package com.ixvifen.chessrect.googames;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixvifen.chessrect.general.GeneralActivity;

import java.util.Observable;
import java.util.Observer;

/**
 * GoogamesJavascriptinterface
 */

public class GoogamesJavascriptinterface {



    //#################################################################################################//



    public Activity             objectActivity                  = null;
    public WebView              objectWebview                   = null;



    //#################################################################################################//



    public GoogamesJavascriptinterface(final Activity objectFinalactivity, final WebView objectFinalwebview) {

        // Registering before the fields are set works because the observer reads them only when a
        // notification runs. Notifications arrive on whatever thread triggers them, which is why
        // the callback below moves to the UI thread.
        GoogamesObserver.obtain().addObserver(observerGoogames);

        objectActivity = objectFinalactivity;
        objectWebview = objectFinalwebview;
    }

    @Override public void finalize() {

        GoogamesObserver.obtain().deleteObserver(observerGoogames);

        objectActivity = null;
        objectWebview = null;
    }



    //#################################################################################################//



    public Observer             observerGoogames                = new Observer() {

        @Override public void update(Observable objectObservable, Object objectData) {

            // objectActivity
            objectActivity.runOnUiThread(new Runnable() {
                // loadUrl has to run on the UI thread. The script checks window.Googames first, so
                // a page that never defined it is left untouched.
                @Override public void run() {

                    // boolForeground
                    if ( GeneralActivity.boolForeground == false ) {
                        // The flag is static and shared by every GeneralActivity, so updates are
                        // skipped from any such activity's onStop until the next onStart, not only
                        // while this one is hidden.
                        return;
                    }

                    // javascript
                    objectWebview.loadUrl("javascript:(function () {if (window.Googames !== undefined) {Googames.update();}})();");

                }
            });
        }
    };



    //#################################################################################################//



    @JavascriptInterface public void link() {

        // link
        Googames.obtain(objectActivity).link(objectActivity);
    }

    @JavascriptInterface public void unlink() {

        // unlink
        Googames.obtain(objectActivity).unlink(objectActivity);
    }

    /**
     * Returns the helper's current signed-in state synchronously to the calling script.
     */
    @JavascriptInterface public boolean linked() {

        // return
        return Googames.obtain(objectActivity).linked(objectActivity);
    }



    //#################################################################################################//



    @JavascriptInterface public void inboxOpen() {

        // inboxOpen
        Googames.obtain(objectActivity).inboxOpen(objectActivity);
    }

    @JavascriptInterface public void opponentsOpen() {

        // opponentsOpen
        Googames.obtain(objectActivity).opponentsOpen(objectActivity);
    }



    //#################################################################################################//



    @JavascriptInterface public void achievementsOpen() {

        // achievementsOpen
        Googames.obtain(objectActivity).achievementsOpen(objectActivity);
    }

    /**
     * An intValue of 0 unlocks and any other value increments, as decided in
     * Googames.achievementsUnlock.
     */
    @JavascriptInterface public void achievementsUnlock(final String strKey, final int intValue) {

        // achievementsUnlock
        Googames.obtain(objectActivity).achievementsUnlock(objectActivity, strKey, intValue);
    }



    //#################################################################################################//



    @JavascriptInterface public void leaderboardsOpen() {

        // leaderboardsOpen
        Googames.obtain(objectActivity).leaderboardsOpen(objectActivity);
    }

    @JavascriptInterface public void leaderboardsSubmit(final String strKey, final int intValue) {

        // leaderboardsSubmit
        Googames.obtain(objectActivity).leaderboardsSubmit(objectActivity, strKey, intValue);
    }



}
