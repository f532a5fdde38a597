/*
 * PreferenceChess is a singleton that reads and writes three chess rule settings in
 * SharedPreferences. Every getter reads its key with a fixed default. Every setter and clearer
 * writes with apply() and then calls PreferenceChessObserver.update, which lets registered
 * listeners such as the WebView bridge refresh. clear removes all three keys while the observer is
 * muted, restores the observer's previous flag and then sends a single update. The class keeps no
 * state of its own, so the context passed in determines which preferences file is used.
 */
package com.ixvifen.chessrect.preferences.gen;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every key is stored in the "com.ixvifen.chessrect" preferences file under a "Chess:" prefix.
 * Each setter and clearer then notifies PreferenceChessObserver.
 */
public class PreferenceChess {
  static public PreferenceChess objectSingleton = null ;
  static public void init() { 
    if ( objectSingleton == null ) {
      objectSingleton = new PreferenceChess () ;
    }
  }
  static public void dispel() { 
    if ( objectSingleton != null ) {
      // finalize does nothing here, so dispel only drops the reference; the stored values are
      // untouched.
      objectSingleton.finalize() ;
      objectSingleton = null ;
    }
  }
  static public PreferenceChess obtain() {
    init() ;
    return objectSingleton ;
  }
  public PreferenceChess() {
  }
  public void finalize() {
  }
  public String getStrWincondition( Context objectContext ) {
    SharedPreferences objectPreferences = objectContext.getSharedPreferences( "com.ixvifen.chessrect" , Context.MODE_PRIVATE ) ;
    // Returned when the key is absent, including right after clearStrWincondition or clear.
    return objectPreferences.getString( "Chess:strWincondition" , "winconditionCapture" ) ;
  }
  public void setStrWincondition( Context objectContext , String strWincondition ) {
    SharedPreferences objectPreferences = objectContext.getSharedPreferences( "com.ixvifen.chessrect" , Context.MODE_PRIVATE ) ;
    SharedPreferences.Editor objectEditor = objectPreferences.edit() ;
    objectEditor.putString( "Chess:strWincondition" , strWincondition ) ;
    // apply() updates the in-memory map at once and writes to disk asynchronously, so observers
    // notified on the next line already read the new value.
    objectEditor.apply() ;
    PreferenceChessObserver.obtain().update( objectContext ) ;
  }
  public void clearStrWincondition( Context objectContext ) {
    SharedPreferences objectPreferences = objectContext.getSharedPreferences( "com.ixvifen.chessrect" , Context.MODE_PRIVATE ) ;
    SharedPreferences.Editor objectEditor = objectPreferences.edit() ;
    // After removal the getter falls back to its default, and observers are told just as they are
    // for a set.
    objectEditor.remove( "Chess:strWincondition" ) ;
    objectEditor.apply() ;
    PreferenceChessObserver.obtain().update( objectContext ) ;
  }
  public boolean getBoolRegupawns( Context objectContext ) {
    SharedPreferences objectPreferences = objectContext.getSharedPreferences( "com.ixvifen.chessrect" , Context.MODE_PRIVATE ) ;
    // Defaults to false when the key has never been set or has been cleared.
    return objectPreferences.getBoolean( "Chess:boolRegupawns" , false ) ;
  }
  public void setBoolRegupawns( Context objectContext , boolean boolRegupawns ) {
    SharedPreferences objectPreferences = objectContext.getSharedPreferences( "com.ixvifen.chessrect" , Context.MODE_PRIVATE ) ;
    SharedPreferences.Editor objectEditor = objectPreferences.edit() ;
    objectEditor.putBoolean( "Chess:boolRegupawns" , boolRegupawns ) ;
    objectEditor.apply() ;
    PreferenceChessObserver.obtain().update( objectContext ) ;
  }
  public void clearBoolRegupawns( Context objectContext ) {
    SharedPreferences objectPreferences = objectContext.getSharedPreferences( "com.ixvifen.chessrect" , Context.MODE_PRIVATE ) ;
    SharedPreferences.Editor objectEditor = objectPreferences.edit() ;
    objectEditor.remove( "Chess:boolRegupawns" ) ;
    objectEditor.apply() ;
    PreferenceChessObserver.obtain().update( objectContext ) ;
  }
  public boolean getBoolAdvabishops( Context objectContext ) {
    SharedPreferences objectPreferences = objectContext.getSharedPreferences( "com.ixvifen.chessrect" , Context.MODE_PRIVATE ) ;
    return objectPreferences.getBoolean( "Chess:boolAdvabishops" , false ) ;
  }
  public void setBoolAdvabishops( Context objectContext , boolean boolAdvabishops ) {
    SharedPreferences objectPreferences = objectContext.getSharedPreferences( "com.ixvifen.chessrect" , Context.MODE_PRIVATE ) ;
    SharedPreferences.Editor objectEditor = objectPreferences.edit() ;
    objectEditor.putBoolean( "Chess:boolAdvabishops" , boolAdvabishops ) ;
    objectEditor.apply() ;
    PreferenceChessObserver.obtain().update( objectContext ) ;
  }
  public void clearBoolAdvabishops( Context objectContext ) {
    SharedPreferences objectPreferences = objectContext.getSharedPreferences( "com.ixvifen.chessrect" , Context.MODE_PRIVATE ) ;
    SharedPreferences.Editor objectEditor = objectPreferences.edit() ;
    objectEditor.remove( "Chess:boolAdvabishops" ) ;
    objectEditor.apply() ;
    PreferenceChessObserver.obtain().update( objectContext ) ;
  }
  public void clear( Context objectContext ) {
    // suppress per-key notifications, then notify once, unless the page had muted them
    boolean boolEnabled = PreferenceChessObserver.obtain().boolEnabled ;
    PreferenceChessObserver.obtain().boolEnabled = false ;
    clearStrWincondition( objectContext ) ;
    clearBoolRegupawns( objectContext ) ;
    clearBoolAdvabishops( objectContext ) ;
    // The saved flag is restored before the final update; restoring it after the update would
    // leave that update silently dropped.
    PreferenceChessObserver.obtain().boolEnabled = boolEnabled ;
    // With the flag true on entry, the three clears send nothing and this call notifies once; with
    // it false on entry, this call also returns without notifying.
    PreferenceChessObserver.obtain().update( objectContext ) ;
  }
}
