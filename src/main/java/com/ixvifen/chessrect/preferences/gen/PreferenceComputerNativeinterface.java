/*
 * PreferenceComputerNativeinterface gives native code read-only access to the computer settings
 * through a static Context that has to be assigned before any call.
 */
package com.ixvifen.chessrect.preferences.gen;

import android.content.Context;

import org.json.JSONObject;

public class PreferenceComputerNativeinterface {
  /**
   * Every getter passes this Context straight to getSharedPreferences, so a call made while it is
   * null throws a NullPointerException.
   */
  public static Context objectContext ;
  /**
   * This is an instance method, unlike the static getters, and it returns the same JSON shape as
   * the JavaScript bridge's getAll.
   */
  public String getAll() {
    JSONObject objectJsonobject = new JSONObject() ;
    try {
      objectJsonobject.put( "strHeuristic" , PreferenceComputer.obtain().getStrHeuristic( objectContext ) ) ;
      objectJsonobject.put( "intSearchtime" , PreferenceComputer.obtain().getIntSearchtime( objectContext ) ) ;
      objectJsonobject.put( "intSearchdepth" , PreferenceComputer.obtain().getIntSearchdepth( objectContext ) ) ;
    } 
    catch ( Exception objectException ) {
      objectException.printStackTrace() ;
    }
    return objectJsonobject.toString() ;
  }
  public static String getStrHeuristic() {
    return PreferenceComputer.obtain().getStrHeuristic( objectContext ) ;
  }
  public static int getIntSearchtime() {
    return PreferenceComputer.obtain().getIntSearchtime( objectContext ) ;
  }
  public static int getIntSearchdepth() {
    return PreferenceComputer.obtain().getIntSearchdepth( objectContext ) ;
  }
}
