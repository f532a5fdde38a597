/*
 * PreferenceChessNativeinterface gives native code read-only access to the chess settings through
 * a static Context that must be assigned before any call.
 */
package com.ixvifen.chessrect.preferences.gen;

import android.content.Context;

import org.json.JSONObject;

public class PreferenceChessNativeinterface {
  /**
   * Every getter passes this Context straight to getSharedPreferences, so calling a getter while
   * it is null throws a NullPointerException.
   */
  public static Context objectContext ;
  /**
   * Unlike the static getters this is an instance method; it returns the same JSON shape as the
   * JavaScript bridge's getAll.
   */
  public String getAll() {
    JSONObject objectJsonobject = new JSONObject() ;
    try {
      objectJsonobject.put( "strWincondition" , PreferenceChess.obtain().getStrWincondition( objectContext ) ) ;
      objectJsonobject.put( "boolRegupawns" , PreferenceChess.obtain().getBoolRegupawns( objectContext ) ) ;
      objectJsonobject.put( "boolAdvabishops" , PreferenceChess.obtain().getBoolAdvabishops( objectContext ) ) ;
    } 
    catch ( Exception objectException ) {
      objectException.printStackTrace() ;
    }
    return objectJsonobject.toString() ;
  }
  public static String getStrWincondition() {
    return PreferenceChess.obtain().getStrWincondition( objectContext ) ;
  }
  public static boolean getBoolRegupawns() {
    return PreferenceChess.obtain().getBoolRegupawns( objectContext ) ;
  }
  public static boolean getBoolAdvabishops() {
    return PreferenceChess.obtain().getBoolAdvabishops( objectContext ) ;
  }
}
