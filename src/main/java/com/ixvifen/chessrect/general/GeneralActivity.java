/*
 * Base activity that keeps the static boolForeground true between onStart and onStop, a flag
 * GoogamesJavascriptinterface checks before pushing updates into the page. It also forwards start,
 * stop and activity results to the Googames singleton, whose helper is built from whichever
 * activity first calls obtain; results reach that helper before the superclass sees them.
 */
package com.ixvifen.chessrect.general;

import android.app.Activity;
import android.content.Intent;

import com.ixvifen.chessrect.googames.Googames;

/**
 * GeneralActivity
 */

public class GeneralActivity extends Activity {


    public static boolean   boolForeground              = false;



    @Override public void onStart() {
        super.onStart();

        boolForeground = true;

        // googames
        Googames.obtain(GeneralActivity.this).onStart(GeneralActivity.this, GeneralActivity.this);
    }

    @Override public void onStop() {
        super.onStop();

        boolForeground = false;

        // googames
        Googames.obtain(GeneralActivity.this).onStop(GeneralActivity.this);
    }

    @Override public void onActivityResult(int intRequestcode, int intResultcode, Intent objectIntent) {

        // googames
        Googames.obtain(GeneralActivity.this).onActivityResult(GeneralActivity.this, intRequestcode, intResultcode, objectIntent);

        super.onActivityResult(intRequestcode, intResultcode, objectIntent);
    }

}
