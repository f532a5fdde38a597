/*
 * Exposes the shared PreferenceGame record to JavaScript in a WebView, mostly as one-line
 * passthroughs that reach it through PreferenceGame.obtain with the activity as Context. Each
 * instance registers an observer on PreferenceGameObserver when built and removes it in finalize;
 * when a write fires that observer, the page's PreferenceGame.update function is run on the UI
 * thread. Script and Java share one record and one cursor, so a script follows the same order as
 * native callers: set fields then write, or selectOpen, repeated selectNext, then selectClose.
 */
package com.ixvifen.chessrect.preferences.gen;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixvifen.chessrect.general.GeneralActivity;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

public class PreferenceGameJavascriptinterface {
	
	public PreferenceGameJavascriptinterface(Activity objectActivity, WebView objectWebview) {
		PreferenceGameObserver.obtain().addObserver(observerPreferenceGame);
		this.objectActivity = objectActivity;
		this.objectWebview = objectWebview;
	}
	
	@Override
	public void finalize() {
		PreferenceGameObserver.obtain().deleteObserver(observerPreferenceGame);
		objectActivity = null;
		objectWebview = null;
	}
	
	public Observer observerPreferenceGame = new Observer() {
		@Override
		public void update(Observable observable, Object data) {
			// Notices arrive on whichever thread made the write, bridge calls included, while
			// loadUrl must run on the UI thread, so the call is posted there.
			objectActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Nothing is sent to the page while the app is not in the foreground.
					if (!GeneralActivity.boolForeground) {
						return;
					}
					// The script checks window.PreferenceGame first, so a page that has not
					// defined it is left alone.
					objectWebview.loadUrl("javascript:(function () {if (window.PreferenceGame !== undefined) {PreferenceGame.update();}})();");
				}
			});
		}
	};
	
	public Activity objectActivity = null;
	public WebView objectWebview = null;
	
	@JavascriptInterface
	public void observerEnable() {
		// The flag lives on the single shared observer, so this switches change notices on or off
		// for every registered listener at once.
		PreferenceGameObserver.obtain().boolEnabled = true;
	}
	
	@JavascriptInterface
	public void observerDisable() {
		PreferenceGameObserver.obtain().boolEnabled = false;
	}
	
	@JavascriptInterface
	public String getAll() {
		// Collects the remaining rows of a cursor already opened with selectOpen, stopping when
		// selectNext resets intIdent to 0; afterwards the cursor sits at its end, still open, and
		// the record fields are blank. Any exception is logged and the rows gathered so far are
		// returned.
		final JSONArray jsonarrayObject = new JSONArray();
		try {
			while (true) {
				PreferenceGame.obtain(objectActivity).selectNext(objectActivity);
				if (PreferenceGame.obtain(objectActivity).intIdent == 0) {
					break;
				}
				final JSONObject jsonobjectObject = new JSONObject();
				jsonobjectObject.put("intIdent", PreferenceGame.obtain(objectActivity).intIdent);
				jsonobjectObject.put("longTimestamp", PreferenceGame.obtain(objectActivity).longTimestamp);
				jsonobjectObject.put("strName", PreferenceGame.obtain(objectActivity).strName);
				jsonobjectObject.put("strVersus", PreferenceGame.obtain(objectActivity).strVersus);
				jsonobjectObject.put("strSide", PreferenceGame.obtain(objectActivity).strSide);
				jsonarrayObject.put(jsonobjectObject);
			}
		}
		catch (Exception objectException) {
			objectException.printStackTrace();
		}
		return jsonarrayObject.toString();
	}
	
	@JavascriptInterface
	public int getIntIdent() {
		return PreferenceGame.obtain(objectActivity).intIdent;
	}
	
	@JavascriptInterface
	public void setIntIdent(int intIdent) {
		PreferenceGame.obtain(objectActivity).intIdent = intIdent;
	}
	
	@JavascriptInterface
	public long getLongTimestamp() {
		return PreferenceGame.obtain(objectActivity).longTimestamp;
	}
	
	@JavascriptInterface
	public void setLongTimestamp(long longTimestamp) {
		PreferenceGame.obtain(objectActivity).longTimestamp = longTimestamp;
	}
	
	@JavascriptInterface
	public String getStrName() {
		return PreferenceGame.obtain(objectActivity).strName;
	}
	
	@JavascriptInterface
	public void setStrName(String strName) {
		PreferenceGame.obtain(objectActivity).strName = strName;
	}
	
	@JavascriptInterface
	public String getStrVersus() {
		return PreferenceGame.obtain(objectActivity).strVersus;
	}
	
	@JavascriptInterface
	public void setStrVersus(String strVersus) {
		PreferenceGame.obtain(objectActivity).strVersus = strVersus;
	}
	
	@JavascriptInterface
	public String getStrSide() {
		return PreferenceGame.obtain(objectActivity).strSide;
	}
	
	@JavascriptInterface
	public void setStrSide(String strSide) {
		PreferenceGame.obtain(objectActivity).strSide = strSide;
	}
	
	@JavascriptInterface
	public void acquire() {
		// ReentrantLock lets only its owning thread unlock, so release must be called from the
		// thread that called acquire.
		PreferenceGame.obtain(objectActivity).acquire(objectActivity);
	}
	
	@JavascriptInterface
	public void release() {
		PreferenceGame.obtain(objectActivity).release(objectActivity);
	}
	
	@JavascriptInterface
	public void transactionOpen() {
		PreferenceGame.obtain(objectActivity).transactionOpen(objectActivity);
	}
	
	@JavascriptInterface
	public void transactionClose() {
		// Always commits, as transactionClose marks the transaction successful.
		PreferenceGame.obtain(objectActivity).transactionClose(objectActivity);
	}
	
	@JavascriptInterface
	public void selectOpen(String strQuery, String[] arraystrArgument) {
		// Opening again before selectClose replaces the cursor without closing the old one.
		PreferenceGame.obtain(objectActivity).selectOpen(objectActivity, strQuery, arraystrArgument);
	}
	
	@JavascriptInterface
	public void selectNext() {
		PreferenceGame.obtain(objectActivity).selectNext(objectActivity);
	}
	
	@JavascriptInterface
	public void selectClose() {
		PreferenceGame.obtain(objectActivity).selectClose(objectActivity);
	}
	
	@JavascriptInterface
	public void create() {
		PreferenceGame.obtain(objectActivity).create(objectActivity);
	}
	
	@JavascriptInterface
	public void save() {
		PreferenceGame.obtain(objectActivity).save(objectActivity);
	}
	
	@JavascriptInterface
	public void remove() {
		PreferenceGame.obtain(objectActivity).remove(objectActivity);
	}
	
	@JavascriptInterface
	public void clear() {
		PreferenceGame.obtain(objectActivity).clear(objectActivity);
	}
	
	@JavascriptInterface
	public int count() {
		return PreferenceGame.obtain(objectActivity).count(objectActivity);
	}
	
}
