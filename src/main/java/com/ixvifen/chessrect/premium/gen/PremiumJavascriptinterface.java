/*
 * Bridges page script in a WebView to billing. The page calls the two purchase methods, and when
 * PremiumObserver reports a change, the page's Premium.update function is run on the UI thread.
 * The constructor registers the listener and finalize removes it, so updates continue until
 * finalize runs.
 */
package com.ixvifen.chessrect.premium.gen;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixvifen.chessrect.general.GeneralActivity;

import java.util.Observable;
import java.util.Observer;

public class PremiumJavascriptinterface {

	public Observer observerPremium = new Observer() {

		@Override
		public void update(Observable observable, Object o) {

			// The WebView has to be driven from the UI thread, so the script load is posted there.
			objectActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {

					// Updates that arrive while the app is in the background are dropped, not
					// queued.
					if (GeneralActivity.boolForeground == false) {

						return;
					}

					// The guard makes this call a no-op on pages that define no Premium object.
					objectWebview
							.loadUrl("javascript:(function () {if (window.Premium !== undefined) {Premium.update();}})();");
				}
			});
		}
	};

	public Activity objectActivity = null;

	public WebView objectWebview = null;

	@Override
	public void finalize() {

		PremiumObserver.obtain().deleteObserver(observerPremium);

		objectActivity = null;

		objectWebview = null;
	}

	public PremiumJavascriptinterface(Activity activity, WebView webview) {

		PremiumObserver.obtain().addObserver(observerPremium);

		objectActivity = activity;

		objectWebview = webview;
	}

	@JavascriptInterface
	public void purchaseAdfree() {

		// The activity serves both as the context for the singleton and as the host of the
		// purchase flow.
		Premium.obtain(objectActivity).purchaseAdfree(objectActivity, objectActivity);
	}
	
	
	@JavascriptInterface
	public void purchaseDonated() {

		Premium.obtain(objectActivity).purchaseDonated(objectActivity, objectActivity);
	}
}
