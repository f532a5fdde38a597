/*
 * PreferenceComputerObserver is the singleton Observable through which the computer preference
 * setters announce changes; update notifies observers only while boolEnabled is true and ignores
 * the Context it receives.
 */
package com.ixvifen.chessrect.preferences.gen;

import android.content.Context;

import java.util.Observable;

public class PreferenceComputerObserver extends Observable {
  static public PreferenceComputerObserver objectSingleton = null ;
  static public void init() { 
    if ( objectSingleton == null ) {
      objectSingleton = new PreferenceComputerObserver () ;
    }
  }
  static public void dispel() { 
    if ( objectSingleton != null ) {
      objectSingleton.finalize() ;
      objectSingleton = null ;
    }
  }
  static public PreferenceComputerObserver obtain() {
    init() ;
    return objectSingleton ;
  }
  /**
   * Set to true by the constructor; the JavaScript bridge and PreferenceComputer.clear toggle it,
   * and finalize sets it false.
   */
  public boolean boolEnabled = false ;
  public PreferenceComputerObserver() {
    boolEnabled = true ;
  }
  public void finalize() {
    boolEnabled = false ;
  }
  public void update( Context objectContextNow ) {
    if ( boolEnabled == false ) {
      return ;
    }
    // setChanged is required because notifyObservers does nothing while the changed flag is clear;
    // notifyObservers resets the flag and passes null to each observer.
    setChanged() ;
    notifyObservers() ;
  }
}
