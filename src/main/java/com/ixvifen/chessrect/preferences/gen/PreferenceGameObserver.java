/*
 * Broadcasts change notices for the game table to java.util.Observer listeners through one shared
 * instance, and lets them be muted through boolEnabled, which is true after construction and
 * cleared by finalize.
 */
package com.ixvifen.chessrect.preferences.gen;

import android.content.Context;

import java.util.Observable;

public class PreferenceGameObserver extends Observable {
	
	public static PreferenceGameObserver objectSingleton;
	
	public static void init() {
		if (objectSingleton == null) {
			objectSingleton = new PreferenceGameObserver();
		}
	}
	
	public static void dispel() {
		if (objectSingleton != null) {
			objectSingleton.finalize();
			objectSingleton = null;
		}
	}
	
	public static PreferenceGameObserver obtain() {
		init();
		return objectSingleton;
	}
	
	public boolean boolEnabled = false;
	
	public PreferenceGameObserver() {
		boolEnabled = true;
	}
	
	@Override
	public void finalize() {
		boolEnabled = false;
	}
	
	public void update(Context objectContext) {
		if (!boolEnabled) {
			return;
		}
		// Observable ignores notifyObservers unless setChanged was called first, so both are
		// needed; the Context argument is unused.
		setChanged();
		notifyObservers();
	}
	
}
