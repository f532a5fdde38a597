/*
 * PreferenceComputer is a singleton that stores the computer player's settings in
 * SharedPreferences: a heuristic name, a search time and a search depth. Getters return fixed
 * defaults when a key is absent. Setters and clearers write with apply() and then call
 * PreferenceComputerObserver.update so bridges can refresh their pages. clear removes every key
 * while the observer is muted, restores the observer's previous flag and sends one update. The
 * class keeps no fields, so the context passed in determines which preferences file is used.
 */
package com.ixvifen.chessrect.preferences.gen;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every key is stored in the "com.ixvifen.chessrect" preferences file under a "Computer:" prefix.
 * Each setter and clearer then notifies PreferenceComputerObserver.
 */
public class PreferenceComputer {
  static public PreferenceComputer objectSingleton = null ;
  static public void init() { 
    if ( objectSingleton == null ) {
      objectSingleton = new PreferenceComputer () ;
    }
  }
  static public void dispel() { 
    if ( objectSingleton != null ) {
      // finalize is empty here, so dispel only drops the reference and the stored settings remain.
      objectSingleton.finalize() ;
      objectSingleton = null ;
    }
  }
  static public PreferenceComputer obtain() {
    init() ;
    return objectSingleton ;
  }
  public PreferenceComputer() {
  }
  public void finalize() {
  }
  public String getStrHeuristic( Context objectContext ) {
    SharedPreferences objectPreferences = objectContext.getSharedPreferences( "com.ixvifen.chessrect" , Context.MODE_PRIVATE ) ;
    // Returned when the key is absent, including right after clearStrHeuristic or clear.
    return objectPreferences.getString( "Computer:strHeuristic" , "heuristicAggressive" ) ;
  }
  public void setStrHeuristic( Context objectContext , String strHeuristic ) {
    SharedPreferences objectPreferences = objectContext.getSharedPreferences( "com.ixvifen.chessrect" , Context.MODE_PRIVATE ) ;
    SharedPreferences.Editor objectEditor = objectPreferences.edit() ;
    objectEditor.putString( "Computer:strHeuristic" , strHeuristic ) ;
    // apply() updates the in-memory map at once and writes to disk asynchronously, so observers
    // notified next already read the new value.
    objectEditor.apply() ;
    PreferenceComputerObserver.obtain().update( objectContext ) ;
  }
  public void clearStrHeuristic( Context objectContext ) {
    SharedPreferences objectPreferences = objectContext.getSharedPreferences( "com.ixvifen.chessrect" , Context.MODE_PRIVATE ) ;
    SharedPreferences.Editor objectEditor = objectPreferences.edit() ;
    objectEditor.remove( "Computer:strHeuristic" ) ;
    objectEditor.apply() ;
    PreferenceComputerObserver.obtain().update( objectContext ) ;
  }
  public int getIntSearchtime( Context objectContext ) {
    SharedPreferences objectPreferences = objectContext.getSharedPreferences( "com.ixvifen.chessrect" , Context.MODE_PRIVATE ) ;
    // Default 1000 when unset; no range check is applied on read or on write, so zero or negative
    // values are stored and returned as given.
    return objectPreferences.getInt( "Computer:intSearchtime" , 1000 ) ;
  }
  public void setIntSearchtime( Context objectContext , int intSearchtime ) {
    SharedPreferences objectPreferences = objectContext.getSharedPreferences( "com.ixvifen.chessrect" , Context.MODE_PRIVATE ) ;
    SharedPreferences.Editor objectEditor = objectPreferences.edit() ;
    objectEditor.putInt( "Computer:intSearchtime" , intSearchtime ) ;
    objectEditor.apply() ;
    PreferenceComputerObserver.obtain().update( objectContext ) ;
  }
  public void clearIntSearchtime( Context objectContext ) {
    SharedPreferences objectPreferences = objectContext.getSharedPreferences( "com.ixvifen.chessrect" , Context.MODE_PRIVATE ) ;
    SharedPreferences.Editor objectEditor = objectPreferences.edit() ;
    // After removal the getter returns 1000 again, and observers are still notified.
    objectEditor.remove( "Computer:intSearchtime" ) ;
    objectEditor.apply() ;
    PreferenceComputerObserver.obtain().update( objectContext ) ;
  }
  public int getIntSearchdepth( Context objectContext ) {
    SharedPreferences objectPreferences = objectContext.getSharedPreferences( "com.ixvifen.chessrect" , Context.MODE_PRIVATE ) ;
    // Default depth 2 when the key is absent or has been cleared.
    return objectPreferences.getInt( "Computer:intSearchdepth" , 2 ) ;
  }
  public void setIntSearchdepth( Context objectContext , int intSearchdepth ) {
    SharedPreferences objectPreferences = objectContext.getSharedPreferences( "com.ixvifen.chessrect" , Context.MODE_PRIVATE ) ;
    SharedPreferences.Editor objectEditor = objectPreferences.edit() ;
    objectEditor.putInt( "Computer:intSearchdepth" , intSearchdepth ) ;
    objectEditor.apply() ;
    PreferenceComputerObserver.obtain().update( objectContext ) ;
  }
  public void clearIntSearchdepth( Context objectContext ) {
    SharedPreferences objectPreferences = objectContext.getSharedPreferences( "com.ixvifen.chessrect" , Context.MODE_PRIVATE ) ;
    SharedPreferences.Editor objectEditor = objectPreferences.edit() ;
    objectEditor.remove( "Computer:intSearchdepth" ) ;
    objectEditor.apply() ;
    PreferenceComputerObserver.obtain().update( objectContext ) ;
  }
  public void clear( Context objectContext ) {
    // suppress per-key notifications, then notify once, unless the page had muted them
    boolean boolEnabled = PreferenceComputerObserver.obtain().boolEnabled ;
    PreferenceComputerObserver.obtain().boolEnabled = false ;
    clearStrHeuristic( objectContext ) ;
    clearIntSearchtime( objectContext ) ;
    clearIntSearchdepth( objectContext ) ;
    // The saved flag is restored before the final update; restoring it afterwards would make that
    // update a no-op.
    PreferenceComputerObserver.obtain().boolEnabled = boolEnabled ;
    // With the flag true on entry the three clears are silent and this call notifies once; with it
    // false, this call returns silently as well.
    PreferenceComputerObserver.obtain().update( objectContext ) ;
  }
}
