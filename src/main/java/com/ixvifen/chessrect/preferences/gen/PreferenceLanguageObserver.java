package com.ixvifen.chessrect.preferences.gen;

import android.content.Context;

import java.util.Observable;

// class observes preference changes (database to app)
public class PreferenceLanguageObserver extends Observable {
  
    // observer object
	public static PreferenceLanguageObserver objectSingleton = null;
	public static void init() {
		// if observer has not yet been initialised
        if (objectSingleton == null) {
        	// create new observer object for database
            objectSingleton = new PreferenceLanguageObserver();
        }
    }
	/**
	 * the next obtain builds a fresh, enabled instance with no registered observers, so earlier
	 * listeners stop receiving updates.
	 */
	public static void dispel() {
		// if observer has been initialised
        if (objectSingleton != null) {
        	// destroy observer
        	objectSingleton.finalize();
        	// remove observer
            objectSingleton = null;
        }
	}
	// access function	
    public static PreferenceLanguageObserver obtain() {
    	// initialise observer
    	init();
    	// return single observer
        return objectSingleton;
    }
    /**
     * the constructor sets this true, so every instance starts enabled. while false, update drops
     * a change instead of deferring it.
     */
    public boolean boolEnabled = false;

    // constructor
    public PreferenceLanguageObserver() {
        
    	// enable observer
    	boolEnabled = true;
    }
	
	// de-constructor
	public void finalize() {
	
    	// disable observer
    	boolEnabled = false;
	}

    // update method (notify database changes to app)
	public void update(Context context) {
		// check if observer has been disabled
		if (boolEnabled == false) {
			// halt current function
			return;
		}
		// note that change has occurred
		setChanged();
        // notify observers
        notifyObservers();
	}
}
