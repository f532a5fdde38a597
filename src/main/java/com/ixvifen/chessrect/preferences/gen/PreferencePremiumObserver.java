package com.ixvifen.chessrect.preferences.gen;

import android.content.Context;

import java.util.Observable;

/**
 * Observer of shared preferences.
 */
public class PreferencePremiumObserver extends Observable {

    // Properties

    public boolean boolEnabled = false;

    /**
     * Initializes the observer class.
     */
    public static void init() {
        if (objectSingleton == null) {
            objectSingleton = new PreferencePremiumObserver();
        }
    }

    /**
     * Dispels the observer class.
     */
    public static void dispel() {
        if (objectSingleton != null) {
            objectSingleton.finalize();
            objectSingleton = null;
        }
    }

    public static PreferencePremiumObserver objectSingleton = null;

    /**
     * Obtains the singleton of this observer class.
     *
     * @return singleton
     */
    public static PreferencePremiumObserver obtain() {
        init();
        return objectSingleton;
    }

    // Constructors / Destructors

    /**
     * Creates the observer with notifications enabled.
     */
    public PreferencePremiumObserver() {
        boolEnabled = true;
    }

    /**
     * Destructor of the observer class.
     */
    @Override
    public void finalize() {
        boolEnabled = false;
    }

    // Functions

    /**
     * Updates all observers.
     *
     * @param objectContext of application
     */
    public void update(Context objectContext) {
        if (boolEnabled == false) {
            return;
        }

        setChanged();
        notifyObservers();
    }
}
