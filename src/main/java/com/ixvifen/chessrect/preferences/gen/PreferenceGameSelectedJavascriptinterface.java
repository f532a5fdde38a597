/*
 * Exposes the selected-game preferences to a WebView page and sends change notices back to it.
 * Page script calls the annotated getters, setters and clears, and each forwards to the shared
 * PreferenceGameSelected instance with the stored Activity as its Context. The constructor
 * registers an observer on the shared PreferenceGameSelectedObserver, and finalize removes it.
 * When the observable notifies, the observer moves to the UI thread and runs a script that calls
 * the page's PreferenceGameSelected.update if it exists.
 */
package com.ixvifen.chessrect.preferences.gen;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixvifen.chessrect.general.GeneralActivity;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

// javascript interface (java class)
public class PreferenceGameSelectedJavascriptinterface {

    // observer object
	public Observer observerPreferenceGameSelected = new Observer() {
        // Both arguments are ignored, so the page only learns that something changed and must read
        // the values back itself, for example through getAll. The work is posted because
        // notification runs on the thread that made the change, and the WebView has to be driven
        // from the UI thread.
        public void update(Observable observable, Object object) {
            // use main thread of android application
            objectActivity.runOnUiThread(new Runnable() {
                // The foreground flag is read when the posted task runs, not when the change
                // happened. A change that arrives while the app is paused is dropped, not replayed
                // later.
                public void run() {
			        // check that application has not been paused
			        if (GeneralActivity.boolForeground == false) {
				        // halt current function
				        return;
			        }			
			        // load javascript code into webpage
			        objectWebview.loadUrl("javascript:(function () {if (window.PreferenceGameSelected !== undefined) {PreferenceGameSelected.update();}})();");
                }
            });
        }
    };

    // android objects
	public Activity objectActivity = null;
	public WebView  objectWebview  = null;

    // constructor
	public PreferenceGameSelectedJavascriptinterface(Activity activity, WebView webview) {
		// add observers
		PreferenceGameSelectedObserver.obtain().addObserver(observerPreferenceGameSelected);
		// assign android objects
		objectActivity = activity;
		objectWebview  = webview;
	}
	
	// de-constructor
	public void finalize() {
		// remove observers
		PreferenceGameSelectedObserver.obtain().deleteObserver(observerPreferenceGameSelected);
		// de-assign android objects
		objectActivity = null;
		objectWebview  = null;
	}

    // javascript observer methods
	@JavascriptInterface
	public void observerEnable() {
		// enable observer
		PreferenceGameSelectedObserver.obtain().boolEnabled = true;
	}	
	/**
	 * There is one shared observable, so disabling it silences notices for every registered
	 * interface. The flag stays off until something sets it again, such as observerEnable.
	 */
	@JavascriptInterface
	public void observerDisable() {
		// disable observer
		PreferenceGameSelectedObserver.obtain().boolEnabled = false;
	}

    // interface methods
	@JavascriptInterface
	public String getAll() {
		// convert all preferences to json object
		JSONObject jsonObject = new JSONObject();
		// exception handling
		try {
			// add preferences to json object
			jsonObject.put("intIdent",      PreferenceGameSelected.obtain().getIntIdent(objectActivity));
			jsonObject.put("longTimestamp", PreferenceGameSelected.obtain().getLongTimestamp(objectActivity));
			// org.json removes a key whose value is null, so a null string preference is left out
			// of the object instead of appearing as null.
			jsonObject.put("strName",       PreferenceGameSelected.obtain().getStrName(objectActivity));
			jsonObject.put("strVersus",     PreferenceGameSelected.obtain().getStrVersus(objectActivity));
			jsonObject.put("strSide",       PreferenceGameSelected.obtain().getStrSide(objectActivity));
		} catch (Exception e) {
			// A failed put is only logged, and the keys added before it stay, so the page can
			// receive a partial object.
			e.printStackTrace();
		}
		// return all preferences as json object
		return jsonObject.toString();
	}
	// preference: PreferenceGameSelected:intIdent
	@JavascriptInterface
	public int getIntIdent() {
		// WebView calls annotated methods on a background thread. Each one only forwards
		// objectActivity as the Context, so the constructor must have set it and finalize must not
		// yet have cleared it.
		return PreferenceGameSelected.obtain().getIntIdent(objectActivity);
	}
	@JavascriptInterface
	public void setIntIdent(int intGiven) {
		PreferenceGameSelected.obtain().setIntIdent(objectActivity, intGiven);
	}
	@JavascriptInterface
	public void clearIntIdent() {
		PreferenceGameSelected.obtain().clearIntIdent(objectActivity);
	}
	// preference: PreferenceGameSelected:longTimestamp
	@JavascriptInterface
	public long getLongTimestamp() {
		return PreferenceGameSelected.obtain().getLongTimestamp(objectActivity);
	}
	@JavascriptInterface
	public void setLongTimestamp(long longGiven) {
		PreferenceGameSelected.obtain().setLongTimestamp(objectActivity, longGiven);
	}
	@JavascriptInterface
	public void clearLongTimestamp() {
		PreferenceGameSelected.obtain().clearLongTimestamp(objectActivity);
	}
	// preference: PreferenceGameSelected:strName
	@JavascriptInterface
	public String getStrName() {
		return PreferenceGameSelected.obtain().getStrName(objectActivity);
	}
	@JavascriptInterface
	public void setStrName(String strGiven) {
		PreferenceGameSelected.obtain().setStrName(objectActivity, strGiven);
	}
	@JavascriptInterface
	public void clearStrName() {
		PreferenceGameSelected.obtain().clearStrName(objectActivity);
	}
	// preference: PreferenceGameSelected:strVersus
	@JavascriptInterface
	public String getStrVersus() {
		return PreferenceGameSelected.obtain().getStrVersus(objectActivity);
	}
	@JavascriptInterface
	public void setStrVersus(String strGiven) {
		PreferenceGameSelected.obtain().setStrVersus(objectActivity, strGiven);
	}
	@JavascriptInterface
	public void clearStrVersus() {
		PreferenceGameSelected.obtain().clearStrVersus(objectActivity);
	}
	// preference: PreferenceGameSelected:strSide
	@JavascriptInterface
	public String getStrSide() {
		return PreferenceGameSelected.obtain().getStrSide(objectActivity);
	}
	@JavascriptInterface
	public void setStrSide(String strGiven) {
		PreferenceGameSelected.obtain().setStrSide(objectActivity, strGiven);
	}
	@JavascriptInterface
	public void clearStrSide() {
		PreferenceGameSelected.obtain().clearStrSide(objectActivity);
	}
	// clear preferences
	@JavascriptInterface
	public void clear() {
		PreferenceGameSelected.obtain().clear(objectActivity);
	}
}
