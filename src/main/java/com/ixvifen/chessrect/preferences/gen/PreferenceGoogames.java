package com.ixvifen.chessrect.preferences.gen;

import android.content.Context;
import android.content.SharedPreferences;

// class edits preference entries (app to database)
public class PreferenceGoogames {
  
    // class object
	public static PreferenceGoogames objectSingleton = null;
	public static void init() {
		// if class has not yet been initialised
        if (objectSingleton == null) {
        	// create new class object for database
            objectSingleton = new PreferenceGoogames();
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
    public static PreferenceGoogames obtain() {
    	// initialise class
    	init();
    	// return single class
        return objectSingleton;
    }

    // getter, setter, and clear methods
	public boolean getBoolDummy(Context context) {
		// all preference classes share this one file, and the "Googames:" key prefix keeps their
		// entries apart. an absent key reads as true.
		return context.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).getBoolean("Googames:boolDummy", true);
	}
	public void setBoolDummy(Context context, boolean value) {
		// update preference
		SharedPreferences.Editor e = context.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).edit();
		e.putBoolean("Googames:boolDummy", value);
		// apply updates the in-memory value at once and writes to disk later, so the getter
		// already returns the new value when observers are notified.
		e.apply();
        // notify observers
        PreferenceGoogamesObserver.obtain().update(context);
	}
	public void clearBoolDummy(Context context) {
		// clear preference
		SharedPreferences.Editor e = context.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).edit();
		// after removal the getter falls back to its default, true.
		e.remove("Googames:boolDummy");
		e.apply();
		// notify observers
        PreferenceGoogamesObserver.obtain().update(context);
	}
	/**
	 * the per-key clear runs with notifications off, so observers get one update at the end, unless
	 * the page had turned them off before.
	 */
	public void clear(Context context) {
		// disable database observer
		final boolean boolEnabled = PreferenceGoogamesObserver.obtain().boolEnabled;
		PreferenceGoogamesObserver.obtain().boolEnabled = false;
		// clear all preferences
		clearBoolDummy(context);
		// restore database observer
		PreferenceGoogamesObserver.obtain().boolEnabled = boolEnabled;
        // notify observers
        PreferenceGoogamesObserver.obtain().update(context);
	}
	
    // constructor
    public PreferenceGoogames() {
    	
    }
	
	// de-constructor
	public void finalize() {
	
	}
}
