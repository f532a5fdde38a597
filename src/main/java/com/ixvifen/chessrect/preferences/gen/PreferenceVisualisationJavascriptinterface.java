/*
 * Bridges the five display flags between WebView page script and the preference store. The
 * constructor registers an Observer on the PreferenceVisualisationObserver singleton. Any set or
 * clear, whether from this page or native code, leads the observer to call the page's
 * PreferenceVisualisation.update() on the UI thread. The page then reads values back through
 * getAll or the single getters.
 */
package com.ixvifen.chessrect.preferences.gen;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixvifen.chessrect.general.GeneralActivity;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class PreferenceVisualisationJavascriptinterface {
	
	// Properties
	
	public Observer observerPreferenceVisualisation = new Observer() {
		// Notifications may come from the script bridge thread when the page itself called a
		// setter, and WebView calls need the UI thread, hence the post.
		@Override
		public void update(Observable observableObject, Object objectData) {
			objectActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Dropped, not deferred, while the app is out of the foreground.
					if (GeneralActivity.boolForeground == false) return;
					// The undefined check lets pages that never defined PreferencePremium's
					// counterpart object load without script errors.
					objectWebview.loadUrl("javascript:(function () {if (window.PreferenceVisualisation !== undefined) {PreferenceVisualisation.update();}})();");
				}});
		}
	};
	
	public Activity objectActivity = null;
	
	public WebView objectWebview = null;
	
	// Constructors / Destructors
	
	public PreferenceVisualisationJavascriptinterface(Activity objectActivityIn, WebView objectWebviewIn) {
		// Registered per instance until finalize deletes it, so several interfaces mean several
		// refresh calls per change.
		PreferenceVisualisationObserver.obtain().addObserver(observerPreferenceVisualisation);
		objectActivity = objectActivityIn;
		objectWebview = objectWebviewIn;
	}
	
	@Override
	public void finalize() {
		PreferenceVisualisationObserver.obtain().deleteObserver(observerPreferenceVisualisation);
		objectActivity = null;
		objectWebview = null;
	}

	// Functions
	
	@JavascriptInterface
	public void observerEnable() {
		PreferenceVisualisationObserver.obtain().boolEnabled = true;
	}
	
	@JavascriptInterface
	public void observerDisable() {
		// Shared with every observer of the singleton, so disabling from one page also stops
		// native or other page refreshes.
		PreferenceVisualisationObserver.obtain().boolEnabled = false;
	}

	@JavascriptInterface
	public String getAll() {
		JSONObject jsonObject = new JSONObject();
		try {
			// The JSON keys match the getter names without the get prefix. On an exception, the
			// stack trace is printed and the keys added so far are returned.
			jsonObject.put("boolMovehints", PreferenceVisualisation.obtain().getBoolMovehints(objectActivity));
			jsonObject.put("boolCheckhints", PreferenceVisualisation.obtain().getBoolCheckhints(objectActivity));
			jsonObject.put("boolRotoworld", PreferenceVisualisation.obtain().getBoolRotoworld(objectActivity));
			jsonObject.put("boolRotopieces", PreferenceVisualisation.obtain().getBoolRotopieces(objectActivity));
			jsonObject.put("boolDoublestatus", PreferenceVisualisation.obtain().getBoolDoublestatus(objectActivity));
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return jsonObject.toString();
	}

	@JavascriptInterface
	public boolean getBoolMovehints() {
		return PreferenceVisualisation.obtain().getBoolMovehints(objectActivity);
	}

	@JavascriptInterface
	public void setBoolMovehints(boolean boolValue) {
		// Example: the page calls setBoolMovehints(false). The value is stored, the observer
		// fires, and if the app is in the foreground the page's own update() runs, so the caller
		// sees its change echoed back.
		PreferenceVisualisation.obtain().setBoolMovehints(objectActivity, boolValue);
	}

	@JavascriptInterface
	public void clearBoolMovehints() {
		PreferenceVisualisation.obtain().clearBoolMovehints(objectActivity);
	}

	@JavascriptInterface
	public boolean getBoolCheckhints() {
		return PreferenceVisualisation.obtain().getBoolCheckhints(objectActivity);
	}

	@JavascriptInterface
	public void setBoolCheckhints(boolean boolValue) {
		PreferenceVisualisation.obtain().setBoolCheckhints(objectActivity, boolValue);
	}

	@JavascriptInterface
	public void clearBoolCheckhints() {
		PreferenceVisualisation.obtain().clearBoolCheckhints(objectActivity);
	}

	@JavascriptInterface
	public boolean getBoolRotoworld() {
		return PreferenceVisualisation.obtain().getBoolRotoworld(objectActivity);
	}

	@JavascriptInterface
	public void setBoolRotoworld(boolean boolValue) {
		PreferenceVisualisation.obtain().setBoolRotoworld(objectActivity, boolValue);
	}

	@JavascriptInterface
	public void clearBoolRotoworld() {
		PreferenceVisualisation.obtain().clearBoolRotoworld(objectActivity);
	}

	@JavascriptInterface
	public boolean getBoolRotopieces() {
		return PreferenceVisualisation.obtain().getBoolRotopieces(objectActivity);
	}

	@JavascriptInterface
	public void setBoolRotopieces(boolean boolValue) {
		PreferenceVisualisation.obtain().setBoolRotopieces(objectActivity, boolValue);
	}

	@JavascriptInterface
	public void clearBoolRotopieces() {
		PreferenceVisualisation.obtain().clearBoolRotopieces(objectActivity);
	}

	@JavascriptInterface
	public boolean getBoolDoublestatus() {
		return PreferenceVisualisation.obtain().getBoolDoublestatus(objectActivity);
	}

	@JavascriptInterface
	public void setBoolDoublestatus(boolean boolValue) {
		PreferenceVisualisation.obtain().setBoolDoublestatus(objectActivity, boolValue);
	}

	@JavascriptInterface
	public void clearBoolDoublestatus() {
		PreferenceVisualisation.obtain().clearBoolDoublestatus(objectActivity);
	}

	@JavascriptInterface
	public void clear() {
		// Resets all five flags to their default true and triggers one page refresh, not five.
		PreferenceVisualisation.obtain().clear(objectActivity);
	}
}
