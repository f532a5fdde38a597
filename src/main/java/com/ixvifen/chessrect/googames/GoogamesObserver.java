/*
 * Process-wide java.util.Observable that tells registered observers the Play Games sign-in state
 * may have changed. update calls setChanged before notifyObservers, because Observable notifies no
 * one unless its changed flag is set. No data is passed, and the context argument is not read.
 */
package com.ixvifen.chessrect.googames;

import android.content.Context;

import java.util.Observable;

/**
 * GoogamesObserver
 */

public class GoogamesObserver extends Observable {



    //#################################################################################################//



    public static GoogamesObserver      objectSingleton                 = null;



    //#################################################################################################//



    public static void init() {

        if ( objectSingleton == null ) {
            objectSingleton = new GoogamesObserver();
        }
    }

    public static void dispel() {

        if ( objectSingleton != null ) {
            // finalize clears boolEnabled, so a reference obtained before dispel stops notifying,
            // and the next obtain creates a new instance without the old observers.
            objectSingleton.finalize();
            objectSingleton = null;
        }
    }

    public static GoogamesObserver obtain() {

        init();

        return objectSingleton;
    }



    //#################################################################################################//



    public boolean                      boolEnabled                             = false;



    //#################################################################################################//



    public GoogamesObserver() {

        boolEnabled = true;
    }

    @Override public void finalize() {

        boolEnabled = false;
    }



    //#################################################################################################//



    public void update(final Context objectFinalcontext) {

        // boolEnabled
        if ( boolEnabled == false ) {
            return;
        }

        // setChanged
        setChanged();

        // notifyObservers
        notifyObservers();
    }



}
