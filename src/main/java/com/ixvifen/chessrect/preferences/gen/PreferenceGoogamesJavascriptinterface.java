package com.ixvifen.chessrect.preferences.gen;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixvifen.chessrect.general.GeneralActivity;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

// javascript interface (java class)
public class PreferenceGoogamesJavascriptinterface {

    // observer object
	public Observer observerPreferenceGoogames = new Observer() {
        // notifyObservers may run off the UI thread, and WebView calls must be made on it.
        public void update(Observable observable, Object object) {
            // use main thread of android application
            objectActivity.runOnUiThread(new Runnable() {
                // while the app is in the background the page is not told of the change, and
                // nothing here queues it. the script does nothing if window.PreferenceGoogames is
                // undefined.
                public void run() {
			        // check that application has not been paused
			        if (GeneralActivity.boolForeground == false) {
				        // halt current function
				        return;
			        }			
			        // load javascript code into webpage
			        objectWebview.loadUrl("javascript:(function () {if (window.PreferenceGoogames !== undefined) {PreferenceGoogames.update();}})();");
                }
            });
        }
    };

    // android objects
	public Activity objectActivity = null;
	/**
	 * objectActivity is the Context for every preference call below. both fields are null after
	 * finalize.
	 */
	public WebView  objectWebview  = null;

    // constructor
	public PreferenceGoogamesJavascriptinterface(Activity activity, WebView webview) {
		// add observers
		PreferenceGoogamesObserver.obtain().addObserver(observerPreferenceGoogames);
		// assign android objects
		objectActivity = activity;
		objectWebview  = webview;
	}
	
	// de-constructor
	public void finalize() {
		// remove observers
		PreferenceGoogamesObserver.obtain().deleteObserver(observerPreferenceGoogames);
		// de-assign android objects
		objectActivity = null;
		objectWebview  = null;
	}

    // javascript observer methods
	@JavascriptInterface
	public void observerEnable() {
		// enable observer
		PreferenceGoogamesObserver.obtain().boolEnabled = true;
	}	
	/**
	 * the flag is on the shared observer, so this silences every listener, not just this page.
	 */
	@JavascriptInterface
	public void observerDisable() {
		// disable observer
		PreferenceGoogamesObserver.obtain().boolEnabled = false;
	}

    // interface methods
	@JavascriptInterface
	public String getAll() {
		// convert all preferences to json object
		JSONObject jsonObject = new JSONObject();
		// exception handling
		try {
			// add preferences to json object
			jsonObject.put("boolDummy", PreferenceGoogames.obtain().getBoolDummy(objectActivity));
		} catch (Exception e) {
			// a failure is only logged, and the page receives an empty object.
			e.printStackTrace();
		}
		// return all preferences as json object
		return jsonObject.toString();
	}
	// preference: PreferenceGoogames:boolDummy
	@JavascriptInterface
	public boolean getBoolDummy() {
		return PreferenceGoogames.obtain().getBoolDummy(objectActivity);
	}
	@JavascriptInterface
	public void setBoolDummy(boolean boolGiven) {
		PreferenceGoogames.obtain().setBoolDummy(objectActivity, boolGiven);
	}
	@JavascriptInterface
	public void clearBoolDummy() {
		PreferenceGoogames.obtain().clearBoolDummy(objectActivity);
	}
	// clear preferences
	@JavascriptInterface
	public void clear() {
		PreferenceGoogames.obtain().clear(objectActivity);
	}
}
