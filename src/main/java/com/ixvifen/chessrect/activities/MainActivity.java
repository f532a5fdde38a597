/*
 * Sets up the app's only screen. It inflates the layout, builds one bridge object for each native
 * feature, each bound to this activity and its webview, and registers every bridge with the
 * webview. It then loads the bundled index.html so the page can call the bridges as JavaScript
 * globals. The bridges are kept in arrayObjectBridges so that onDestroy works on the same
 * instances that onCreate registered. onCreate must run before onDestroy, because the loop in
 * onDestroy reads the array that onCreate fills.
 */
package com.ixvifen.chessrect.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.ixvifen.chessrect.R;
import com.ixvifen.chessrect.general.GeneralActivity;
import com.ixvifen.chessrect.general.GeneralJavascriptinterface;
import com.ixvifen.chessrect.googames.GoogamesJavascriptinterface;
import com.ixvifen.chessrect.language.gen.LanguageJavascriptinterface;
import com.ixvifen.chessrect.preferences.gen.PreferenceChessJavascriptinterface;
import com.ixvifen.chessrect.preferences.gen.PreferenceComputerJavascriptinterface;
import com.ixvifen.chessrect.preferences.gen.PreferenceGameJavascriptinterface;
import com.ixvifen.chessrect.preferences.gen.PreferenceGameSelectedJavascriptinterface;
import com.ixvifen.chessrect.preferences.gen.PreferenceGoogamesJavascriptinterface;
import com.ixvifen.chessrect.preferences.gen.PreferenceLanguageJavascriptinterface;
import com.ixvifen.chessrect.preferences.gen.PreferencePremiumJavascriptinterface;
import com.ixvifen.chessrect.preferences.gen.PreferenceVisualisationJavascriptinterface;
import com.ixvifen.chessrect.premium.gen.PremiumJavascriptinterface;

/**
 * MainActivity
 */

public class MainActivity extends GeneralActivity {



    //#################################################################################################//



    public Object[]             arrayObjectBridges              = null;



    //#################################################################################################//



    @Override public void onCreate(Bundle objectBundle) {
        super.onCreate(objectBundle);

        // layout
        setContentView(R.layout.activity_main);

        // objectWebview
        WebView objectWebview = (WebView) findViewById(R.id.webview);

        // bridges, each under its class's name
        arrayObjectBridges = new Object[] {
            new GeneralJavascriptinterface(MainActivity.this, objectWebview),
            new GoogamesJavascriptinterface(MainActivity.this, objectWebview),
            new LanguageJavascriptinterface(MainActivity.this, objectWebview),
            new PremiumJavascriptinterface(MainActivity.this, objectWebview),
            new PreferenceChessJavascriptinterface(MainActivity.this, objectWebview),
            new PreferenceComputerJavascriptinterface(MainActivity.this, objectWebview),
            new PreferenceGameJavascriptinterface(MainActivity.this, objectWebview),
            new PreferenceGameSelectedJavascriptinterface(MainActivity.this, objectWebview),
            new PreferenceGoogamesJavascriptinterface(MainActivity.this, objectWebview),
            new PreferenceLanguageJavascriptinterface(MainActivity.this, objectWebview),
            new PreferencePremiumJavascriptinterface(MainActivity.this, objectWebview),
            new PreferenceVisualisationJavascriptinterface(MainActivity.this, objectWebview)
        };

        // addJavascriptInterface
        for (Object objectBridge: arrayObjectBridges) {
            // The simple name, not the full class name, becomes the global the page sees, so
            // renaming a bridge class also renames its JavaScript object. The tests look bridges
            // up by that same key. Registration comes before loadUrl because a WebView exposes
            // added interfaces only to pages loaded after they were added.
            objectWebview.addJavascriptInterface(objectBridge, objectBridge.getClass().getSimpleName());
        }

        // page
        objectWebview.loadUrl("file:///android_asset/index.html");
    }

    /**
     * Walks the same array that onCreate filled and calls finalize on each bridge by reflection.
     * The array is typed Object, so the bridges share no type the call could go through directly.
     */
    @Override public void onDestroy() {
        super.onDestroy();

        // finalize, so that each bridge leaves its observer and lets this activity and its webview go
        for (Object objectBridge: arrayObjectBridges) {
            try {
                // Each bridge has its own try, so if the lookup or the call throws for one bridge,
                // only a stack trace is printed and the loop goes on to the remaining bridges.
                objectBridge.getClass().getMethod("finalize").invoke(objectBridge);
            } catch (final Exception e) {e.printStackTrace();}
        }
    }



}
