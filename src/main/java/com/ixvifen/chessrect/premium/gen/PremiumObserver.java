/*
 * Broadcasts premium-flag changes to registered observers as a lazily created singleton. update
 * notifies them only while the instance is enabled, which holds from construction until finalize
 * or dispel.
 */
package com.ixvifen.chessrect.premium.gen;

import android.content.Context;

import java.util.Observable;

public class PremiumObserver extends Observable {

	public static PremiumObserver objectSingleton;

	public boolean boolEnabled = false;

	public static void init() {

		if (objectSingleton == null) {

			objectSingleton = new PremiumObserver();
		}
	}

	public static void dispel() {

		if (objectSingleton != null) {

			objectSingleton.finalize();

			objectSingleton = null;
		}
	}

	public static PremiumObserver obtain() {

		init();

		return objectSingleton;
	}

	public PremiumObserver() {

		boolEnabled = true;
	}

	@Override
	public void finalize() {

		boolEnabled = false;
	}

	public void update(Context context) {

		if (boolEnabled == false) {

			return;
		}

		// Inform the observers.
		setChanged();

		notifyObservers();
	}

}
