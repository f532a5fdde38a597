/*
 * Stores five boolean display flags in the app's private shared-preferences file, each under a key
 * prefixed "Visualisation:". A flag that has never been written or has been cleared reads as true.
 * Every set and clear writes the value and then notifies the PreferenceVisualisationObserver
 * singleton so registered pages can refresh. clear resets all five flags but sends a single
 * notification. The instance is a lazily created singleton reached through obtain.
 */
package com.ixvifen.chessrect.preferences.gen;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceVisualisation {
	
	// Constructors / Destructors
	
	public PreferenceVisualisation() {}
	
	@Override
	public void finalize() {}

	// Functions
	
	public static void init() {
		// obtain calls this on every access, so after dispel the next obtain creates a fresh
		// instance, not a null.
		if (objectSingleton == null) {
			objectSingleton = new PreferenceVisualisation();
		}
	}
	
	public static void dispel() {
		if (objectSingleton != null) {
			// The instance holds no state, so dispelling loses nothing; the stored preferences
			// stay in the file.
			objectSingleton.finalize();
			objectSingleton = null;
		}
	}
	
	public static PreferenceVisualisation objectSingleton = null;
	
	public static PreferenceVisualisation obtain() {
		init();
		return objectSingleton;
	}
	
	public boolean getBoolMovehints(Context objectContext) {
		// Every accessor opens the same file name in private mode. Renaming it in one place would
		// make that flag read its default true.
		SharedPreferences objectSharedPreferences = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE);
		// The default true covers both a never-set key and one removed by a clear method.
		return objectSharedPreferences.getBoolean("Visualisation:boolMovehints", true);
	}
	
	public void setBoolMovehints(Context objectContext, boolean boolMovehints) {
		SharedPreferences objectSharedPreferences = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE);
		SharedPreferences.Editor objectSharedPreferencesEditor = objectSharedPreferences.edit();
		objectSharedPreferencesEditor.putBoolean("Visualisation:boolMovehints", boolMovehints);
		// apply updates the in-memory preferences at once and writes to disk later, so an observer
		// reading the flag right after the notification sees the new value.
		objectSharedPreferencesEditor.apply();
		// Notifying after the write means observers that call getAll get the updated flag.
		PreferenceVisualisationObserver.obtain().update(objectContext);
	}
	
	public void clearBoolMovehints(Context objectContext) {
		SharedPreferences objectSharedPreferences = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE);
		SharedPreferences.Editor objectSharedPreferencesEditor = objectSharedPreferences.edit();
		// Removing the key, not storing false, makes the next read fall back to the default true.
		objectSharedPreferencesEditor.remove("Visualisation:boolMovehints");
		objectSharedPreferencesEditor.apply();
		PreferenceVisualisationObserver.obtain().update(objectContext);
	}
	
	public boolean getBoolCheckhints(Context objectContext) {
		SharedPreferences objectSharedPreferences = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE);
		return objectSharedPreferences.getBoolean("Visualisation:boolCheckhints", true);
	}
	
	public void setBoolCheckhints(Context objectContext, boolean boolCheckhints) {
		SharedPreferences objectSharedPreferences = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE);
		SharedPreferences.Editor objectSharedPreferencesEditor = objectSharedPreferences.edit();
		objectSharedPreferencesEditor.putBoolean("Visualisation:boolCheckhints", boolCheckhints);
		objectSharedPreferencesEditor.apply();
		PreferenceVisualisationObserver.obtain().update(objectContext);
	}
	
	public void clearBoolCheckhints(Context objectContext) {
		SharedPreferences objectSharedPreferences = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE);
		SharedPreferences.Editor objectSharedPreferencesEditor = objectSharedPreferences.edit();
		objectSharedPreferencesEditor.remove("Visualisation:boolCheckhints");
		objectSharedPreferencesEditor.apply();
		PreferenceVisualisationObserver.obtain().update(objectContext);
	}
	
	public boolean getBoolRotoworld(Context objectContext) {
		SharedPreferences objectSharedPreferences = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE);
		return objectSharedPreferences.getBoolean("Visualisation:boolRotoworld", true);
	}
	
	public void setBoolRotoworld(Context objectContext, boolean boolRotoworld) {
		SharedPreferences objectSharedPreferences = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE);
		SharedPreferences.Editor objectSharedPreferencesEditor = objectSharedPreferences.edit();
		objectSharedPreferencesEditor.putBoolean("Visualisation:boolRotoworld", boolRotoworld);
		objectSharedPreferencesEditor.apply();
		PreferenceVisualisationObserver.obtain().update(objectContext);
	}
	
	public void clearBoolRotoworld(Context objectContext) {
		SharedPreferences objectSharedPreferences = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE);
		SharedPreferences.Editor objectSharedPreferencesEditor = objectSharedPreferences.edit();
		objectSharedPreferencesEditor.remove("Visualisation:boolRotoworld");
		objectSharedPreferencesEditor.apply();
		PreferenceVisualisationObserver.obtain().update(objectContext);
	}
	
	public boolean getBoolRotopieces(Context objectContext) {
		SharedPreferences objectSharedPreferences = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE);
		return objectSharedPreferences.getBoolean("Visualisation:boolRotopieces", true);
	}
	
	public void setBoolRotopieces(Context objectContext, boolean boolRotopieces) {
		SharedPreferences objectSharedPreferences = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE);
		SharedPreferences.Editor objectSharedPreferencesEditor = objectSharedPreferences.edit();
		objectSharedPreferencesEditor.putBoolean("Visualisation:boolRotopieces", boolRotopieces);
		objectSharedPreferencesEditor.apply();
		PreferenceVisualisationObserver.obtain().update(objectContext);
	}
	
	public void clearBoolRotopieces(Context objectContext) {
		SharedPreferences objectSharedPreferences = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE);
		SharedPreferences.Editor objectSharedPreferencesEditor = objectSharedPreferences.edit();
		objectSharedPreferencesEditor.remove("Visualisation:boolRotopieces");
		objectSharedPreferencesEditor.apply();
		PreferenceVisualisationObserver.obtain().update(objectContext);
	}
	
	public boolean getBoolDoublestatus(Context objectContext) {
		SharedPreferences objectSharedPreferences = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE);
		return objectSharedPreferences.getBoolean("Visualisation:boolDoublestatus", true);
	}
	
	public void setBoolDoublestatus(Context objectContext, boolean boolDoublestatus) {
		SharedPreferences objectSharedPreferences = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE);
		SharedPreferences.Editor objectSharedPreferencesEditor = objectSharedPreferences.edit();
		objectSharedPreferencesEditor.putBoolean("Visualisation:boolDoublestatus", boolDoublestatus);
		objectSharedPreferencesEditor.apply();
		PreferenceVisualisationObserver.obtain().update(objectContext);
	}
	
	public void clearBoolDoublestatus(Context objectContext) {
		SharedPreferences objectSharedPreferences = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE);
		SharedPreferences.Editor objectSharedPreferencesEditor = objectSharedPreferences.edit();
		objectSharedPreferencesEditor.remove("Visualisation:boolDoublestatus");
		objectSharedPreferencesEditor.apply();
		PreferenceVisualisationObserver.obtain().update(objectContext);
	}
	
	public void clear(Context objectContext) {
		// The caller's current setting is saved so a disabled observer stays disabled after the
		// reset.
		final boolean boolEnabled = PreferenceVisualisationObserver.obtain().boolEnabled;
		// Each clearBool method notifies on its own. Muting here turns five notifications into at
		// most one.
		PreferenceVisualisationObserver.obtain().boolEnabled = false;
		clearBoolMovehints(objectContext);
		clearBoolCheckhints(objectContext);
		clearBoolRotoworld(objectContext);
		clearBoolRotopieces(objectContext);
		clearBoolDoublestatus(objectContext);
		// The saved setting is restored before the final notification, so that notification obeys
		// it.
		PreferenceVisualisationObserver.obtain().boolEnabled = boolEnabled;
		// Example: if notifications were enabled, observers get exactly one update after all five
		// keys are gone. If they were disabled, update returns without notifying.
		PreferenceVisualisationObserver.obtain().update(objectContext);
	}
}
