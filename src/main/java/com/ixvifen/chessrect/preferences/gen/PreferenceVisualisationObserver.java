package com.ixvifen.chessrect.preferences.gen;

import android.content.Context;

import java.util.Observable;

/**
 * Observer of shared preferences.
 */
public class PreferenceVisualisationObserver extends Observable {

    // Properties

    public boolean boolEnabled = false;

    /**
     * Initializes the observer class.
     */
    public static void init() {
        if (objectSingleton == null) {
            objectSingleton = new PreferenceVisualisationObserver();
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

    public static PreferenceVisualisationObserver objectSingleton = null;

    /**
     * Obtains the singleton of this observer class.
     *
     * @return singleton
     */
    public static PreferenceVisualisationObserver obtain() {
        init();
        return objectSingleton;
    }

    // Constructors / Destructors

    /**
     * Creates the observer with notifications enabled.
     */
    public PreferenceVisualisationObserver() {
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
