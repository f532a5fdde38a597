package com.ixvifen.chessrect.preferences.gen;

import android.content.Context;
import android.content.SharedPreferences;

// class edits preference entries (app to database)
public class PreferencePremium {
  
    // class object
	public static PreferencePremium objectSingleton = null;
	public static void init() {
		// if class has not yet been initialised
        if (objectSingleton == null) {
        	// create new class object for database
            objectSingleton = new PreferencePremium();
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
    public static PreferencePremium obtain() {
    	// initialise class
    	init();
    	// return single class
        return objectSingleton;
    }

    // getter, setter, and clear methods
	public boolean getBoolAdfree(Context context) {
		// entries in the shared file are kept apart by the "Premium:" key prefix. until written,
		// both flags here read false.
		return context.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).getBoolean("Premium:boolAdfree", false);
	}
	public void setBoolAdfree(Context context, boolean value) {
		// update preference
		SharedPreferences.Editor e = context.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).edit();
		e.putBoolean("Premium:boolAdfree", value);
		// apply updates the in-memory value at once and writes to disk later, so observers
		// notified next already read the new value.
		e.apply();
        // notify observers
        PreferencePremiumObserver.obtain().update(context);
	}
	public void clearBoolAdfree(Context context) {
		// clear preference
		SharedPreferences.Editor e = context.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).edit();
		// after removal the getter falls back to its default, false.
		e.remove("Premium:boolAdfree");
		e.apply();
		// notify observers
        PreferencePremiumObserver.obtain().update(context);
	}
	public boolean getBoolDonated(Context context) {
		// an absent key reads as false, the same default as boolAdfree.
		return context.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).getBoolean("Premium:boolDonated", false);
	}
	public void setBoolDonated(Context context, boolean value) {
		// update preference
		SharedPreferences.Editor e = context.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).edit();
		e.putBoolean("Premium:boolDonated", value);
		e.apply();
        // notify observers
        PreferencePremiumObserver.obtain().update(context);
	}
	public void clearBoolDonated(Context context) {
		// clear preference
		SharedPreferences.Editor e = context.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).edit();
		e.remove("Premium:boolDonated");
		e.apply();
		// notify observers
        PreferencePremiumObserver.obtain().update(context);
	}
	/**
	 * both keys are removed with notifications off, so listeners get one update after both are
	 * gone and never see one cleared while the other remains. the flag ends true even if it was
	 * false before.
	 */
	public void clear(Context context) {
		// disable database observer
		PreferencePremiumObserver.obtain().boolEnabled = false;
		// clear all preferences
		clearBoolAdfree(context);
		// this removal sends no notification of its own either, since the flag is still false
		// here.
		clearBoolDonated(context);
		// enable database observer
		PreferencePremiumObserver.obtain().boolEnabled = true;
        // notify observers
        PreferencePremiumObserver.obtain().update(context);
	}
	
    // constructor
    public PreferencePremium() {
    	
    }
	
	// de-constructor
	public void finalize() {
	
	}
}
