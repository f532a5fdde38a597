package com.ixvifen.chessrect.preferences.gen;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixvifen.chessrect.general.GeneralActivity;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

// javascript interface (java class)
public class PreferenceLanguageJavascriptinterface {

    // observer object
	public Observer observerPreferenceLanguage = new Observer() {
        // notifyObservers may run off the UI thread, and WebView calls must be made on it.
        public void update(Observable observable, Object object) {
            // use main thread of android application
            objectActivity.runOnUiThread(new Runnable() {
                // while the app is in the background the page is not told of the change, and
                // nothing here queues it. the script does nothing if window.PreferenceLanguage is
                // undefined.
                public void run() {
			        // check that application has not been paused
			        if (GeneralActivity.boolForeground == false) {
				        // halt current function
				        return;
			        }			
			        // load javascript code into webpage
			        objectWebview.loadUrl("javascript:(function () {if (window.PreferenceLanguage !== undefined) {PreferenceLanguage.update();}})();");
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
	public PreferenceLanguageJavascriptinterface(Activity activity, WebView webview) {
		// add observers
		PreferenceLanguageObserver.obtain().addObserver(observerPreferenceLanguage);
		// assign android objects
		objectActivity = activity;
		objectWebview  = webview;
	}
	
	// de-constructor
	public void finalize() {
		// remove observers
		PreferenceLanguageObserver.obtain().deleteObserver(observerPreferenceLanguage);
		// de-assign android objects
		objectActivity = null;
		objectWebview  = null;
	}

    // javascript observer methods
	@JavascriptInterface
	public void observerEnable() {
		// enable observer
		PreferenceLanguageObserver.obtain().boolEnabled = true;
	}	
	/**
	 * the flag is on the shared observer, so this silences every listener, not just this page.
	 */
	@JavascriptInterface
	public void observerDisable() {
		// disable observer
		PreferenceLanguageObserver.obtain().boolEnabled = false;
	}

    // interface methods
	@JavascriptInterface
	public String getAll() {
		// convert all preferences to json object
		JSONObject jsonObject = new JSONObject();
		// exception handling
		try {
			// add preferences to json object
			jsonObject.put("strName", PreferenceLanguage.obtain().getStrName(objectActivity));
		} catch (Exception e) {
			// a failure is only logged, and the page receives an empty object.
			e.printStackTrace();
		}
		// return all preferences as json object
		return jsonObject.toString();
	}
	// preference: PreferenceLanguage:strName
	@JavascriptInterface
	public String getStrName() {
		return PreferenceLanguage.obtain().getStrName(objectActivity);
	}
	@JavascriptInterface
	public void setStrName(String strGiven) {
		PreferenceLanguage.obtain().setStrName(objectActivity, strGiven);
	}
	@JavascriptInterface
	public void clearStrName() {
		PreferenceLanguage.obtain().clearStrName(objectActivity);
	}
	// clear preferences
	@JavascriptInterface
	public void clear() {
		PreferenceLanguage.obtain().clear(objectActivity);
	}
}
