package com.ixvifen.chessrect.preferences.gen;

import android.content.Context;
import android.content.SharedPreferences;

// class edits preference entries (app to database)
public class PreferenceLanguage {
  
    // class object
	public static PreferenceLanguage objectSingleton = null;
	public static void init() {
		// if class has not yet been initialised
        if (objectSingleton == null) {
        	// create new class object for database
            objectSingleton = new PreferenceLanguage();
        }
    }
	public static void dispel() {
		// if class has been initialised
        if (objectSingleton != null) {
        	// destroy class
        	objectSingleton.finalize();
        	// remove class
            objectSingleton = null;
        }
	}
	// access function	
    public static PreferenceLanguage obtain() {
    	// initialise class
    	init();
    	// return single class
        return objectSingleton;
    }

    // getter, setter, and clear methods
	public String getStrName(Context context) {
		// the shared file keeps its entries apart through the "Language:" key prefix. an absent
		// key reads as "en".
		return context.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).getString("Language:strName", "en");
	}
	public void setStrName(Context context, String value) {
		// update preference
		SharedPreferences.Editor e = context.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).edit();
		e.putString("Language:strName", value);
		// apply updates the in-memory value at once and writes to disk later, so observers
		// notified next already read the new value.
		e.apply();
        // notify observers
        PreferenceLanguageObserver.obtain().update(context);
	}
	public void clearStrName(Context context) {
		// clear preference
		SharedPreferences.Editor e = context.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).edit();
		// after removal the getter falls back to its default, "en".
		e.remove("Language:strName");
		e.apply();
		// notify observers
        PreferenceLanguageObserver.obtain().update(context);
	}
	/**
	 * the per-key clear runs with notifications off, so observers get one update at the end, unless
	 * the page had turned them off before.
	 */
	public void clear(Context context) {
		// disable database observer
		final boolean boolEnabled = PreferenceLanguageObserver.obtain().boolEnabled;
		PreferenceLanguageObserver.obtain().boolEnabled = false;
		// clear all preferences
		clearStrName(context);
		// restore database observer
		PreferenceLanguageObserver.obtain().boolEnabled = boolEnabled;
        // notify observers
        PreferenceLanguageObserver.obtain().update(context);
	}
	
    // constructor
    public PreferenceLanguage() {
    	
    }
	
	// de-constructor
	public void finalize() {
	
	}
}
