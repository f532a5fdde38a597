/*
 * Exposes the premium flags to script running in a WebView and pushes changes back to that page.
 * The constructor registers an Observer on the shared PreferencePremiumObserver singleton, and
 * whenever that singleton notifies, the observer asks the page to refresh. Page script reads and
 * writes the flags through the annotated methods. Each method forwards to the PreferencePremium
 * singleton, using the stored activity as the context.
 */
package com.ixvifen.chessrect.preferences.gen;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixvifen.chessrect.general.GeneralActivity;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class PreferencePremiumJavascriptinterface {
	
	// Properties
	
	public Observer observerPreferencePremium = new Observer() {
		// Runs on whichever thread triggered the notification, for example the WebView bridge
		// thread when page script called a setter, so the WebView work is posted to the UI thread.
		@Override
		public void update(Observable observableObject, Object objectData) {
			objectActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// A notification that arrives while the app is not in the foreground is
					// dropped, not queued.
					if (GeneralActivity.boolForeground == false) return;
					// The page's update() is called only if the page defined
					// window.PreferencePremium, so a page without it gets no script error.
					objectWebview.loadUrl("javascript:(function () {if (window.PreferencePremium !== undefined) {PreferencePremium.update();}})();");
				}});
		}
	};
	
	public Activity objectActivity = null;
	
	public WebView objectWebview = null;
	
	// Constructors / Destructors
	
	public PreferencePremiumJavascriptinterface(Activity objectActivityIn, WebView objectWebviewIn) {
		// Each instance adds its own observer to the singleton, and it stays registered until
		// finalize removes it.
		PreferencePremiumObserver.obtain().addObserver(observerPreferencePremium);
		objectActivity = objectActivityIn;
		objectWebview = objectWebviewIn;
	}
	
	@Override
	public void finalize() {
		PreferencePremiumObserver.obtain().deleteObserver(observerPreferencePremium);
		objectActivity = null;
		objectWebview = null;
	}

	// Functions
	
	@JavascriptInterface
	public void observerEnable() {
		PreferencePremiumObserver.obtain().boolEnabled = true;
	}
	
	@JavascriptInterface
	public void observerDisable() {
		// The flag lives on the shared singleton, so this silences every registered observer, not
		// only this page's.
		PreferencePremiumObserver.obtain().boolEnabled = false;
	}

	@JavascriptInterface
	public String getAll() {
		JSONObject jsonObject = new JSONObject();
		try {
			// Values are read fresh on each call. If a put fails, the stack trace is printed and
			// the JSON built so far is returned, at worst {}.
			jsonObject.put("boolAdfree", PreferencePremium.obtain().getBoolAdfree(objectActivity));
			jsonObject.put("boolDonated", PreferencePremium.obtain().getBoolDonated(objectActivity));
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return jsonObject.toString();
	}

	@JavascriptInterface
	public boolean getBoolAdfree() {
		return PreferencePremium.obtain().getBoolAdfree(objectActivity);
	}

	@JavascriptInterface
	public void setBoolAdfree(boolean boolValue) {
		PreferencePremium.obtain().setBoolAdfree(objectActivity, boolValue);
	}

	@JavascriptInterface
	public void clearBoolAdfree() {
		PreferencePremium.obtain().clearBoolAdfree(objectActivity);
	}

	@JavascriptInterface
	public boolean getBoolDonated() {
		return PreferencePremium.obtain().getBoolDonated(objectActivity);
	}

	@JavascriptInterface
	public void setBoolDonated(boolean boolValue) {
		PreferencePremium.obtain().setBoolDonated(objectActivity, boolValue);
	}

	@JavascriptInterface
	public void clearBoolDonated() {
		PreferencePremium.obtain().clearBoolDonated(objectActivity);
	}

	@JavascriptInterface
	public void clear() {
		PreferencePremium.obtain().clear(objectActivity);
	}
}
