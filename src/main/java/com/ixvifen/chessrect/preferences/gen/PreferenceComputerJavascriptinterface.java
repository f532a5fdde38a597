/*
 * PreferenceComputerJavascriptinterface bridges PreferenceComputer to a WebView page in both
 * directions. The page reads, writes and clears the settings through the annotated methods. Every
 * change travels back through PreferenceComputerObserver, whose notification runs a script calling
 * PreferenceComputer.update() in the page. The constructor adds this instance's observer to the
 * shared observable and finalize removes it. observerEnable and observerDisable switch one flag
 * that is shared by all instances and by native setters.
 */
package com.ixvifen.chessrect.preferences.gen;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixvifen.chessrect.general.GeneralActivity;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class PreferenceComputerJavascriptinterface {
  /**
   * Notifications arrive on the setter's thread, which is a WebView background thread for
   * JavaScript calls, so the script is posted to the UI thread where the WebView has to be used.
   */
  public Observer observerPreferenceComputer = new Observer() {
    @Override
    public void update( Observable observable , Object object ) {
      objectActivity.runOnUiThread( new Runnable() {
        @Override
        public void run() {
          // While GeneralActivity reports that the app is not in the foreground, the refresh is
          // skipped, and this observer does not queue it for later.
          if ( GeneralActivity.boolForeground == false ) {
            return ;
          }
          // The guard makes the script do nothing on pages that have not defined
          // window.PreferenceComputer.
          objectWebview.loadUrl( "javascript:" + "(function () {" +
                                 "if (window.PreferenceComputer !== undefined) {" + 
                                 "PreferenceComputer.update();" + 
                                 "}" + 
                                 "})();" ) ;
        }
      });
    }
  } ;
  public Activity objectActivity = null ;
  public WebView objectWebview = null ;
  public PreferenceComputerJavascriptinterface( Activity objectActivityNow , WebView objectWebviewNow ) {
    // Registration lasts until finalize, so every live instance receives every change made through
    // any path.
    PreferenceComputerObserver.obtain().addObserver( observerPreferenceComputer ) ;
    objectActivity = objectActivityNow ;
    objectWebview = objectWebviewNow ;
  }
  public void finalize() {
    // Removing the observer stops the shared observable from calling into this instance's cleared
    // activity and WebView.
    PreferenceComputerObserver.obtain().deleteObserver( observerPreferenceComputer ) ;
    objectActivity = null ;
    objectWebview = null ;
  }
  @JavascriptInterface
  public void observerEnable() {
    PreferenceComputerObserver.obtain().boolEnabled = true ;
  }
  @JavascriptInterface
  public void observerDisable() {
    // While disabled, values are still stored, but no update reaches any page until observerEnable
    // is called.
    PreferenceComputerObserver.obtain().boolEnabled = false ;
  }
  @JavascriptInterface
  public String getAll() {
    // With nothing stored, this yields
    // {"strHeuristic":"heuristicAggressive","intSearchtime":1000,"intSearchdepth":2}; if a put
    // throws, the fields added so far are still returned.
    JSONObject objectJsonobject = new JSONObject() ;
    try {
      objectJsonobject.put( "strHeuristic" , PreferenceComputer.obtain().getStrHeuristic( objectActivity ) ) ;
      objectJsonobject.put( "intSearchtime" , PreferenceComputer.obtain().getIntSearchtime( objectActivity ) ) ;
      objectJsonobject.put( "intSearchdepth" , PreferenceComputer.obtain().getIntSearchdepth( objectActivity ) ) ;
    } 
    catch ( Exception objectException ) {
      objectException.printStackTrace() ;
    }
    return objectJsonobject.toString() ;
  }
  @JavascriptInterface
  public String getStrHeuristic() {
    return PreferenceComputer.obtain().getStrHeuristic( objectActivity ) ;
  }
  @JavascriptInterface
  public void setStrHeuristic( String strHeuristic ) {
    // Any string is stored as given, with no check against the known heuristics.
    PreferenceComputer.obtain().setStrHeuristic( objectActivity , strHeuristic ) ;
  }
  @JavascriptInterface
  public void clearStrHeuristic() {
    PreferenceComputer.obtain().clearStrHeuristic( objectActivity ) ;
  }
  @JavascriptInterface
  public int getIntSearchtime() {
    return PreferenceComputer.obtain().getIntSearchtime( objectActivity ) ;
  }
  @JavascriptInterface
  public void setIntSearchtime( int intSearchtime ) {
    PreferenceComputer.obtain().setIntSearchtime( objectActivity , intSearchtime ) ;
  }
  @JavascriptInterface
  public void clearIntSearchtime() {
    PreferenceComputer.obtain().clearIntSearchtime( objectActivity ) ;
  }
  @JavascriptInterface
  public int getIntSearchdepth() {
    return PreferenceComputer.obtain().getIntSearchdepth( objectActivity ) ;
  }
  @JavascriptInterface
  public void setIntSearchdepth( int intSearchdepth ) {
    PreferenceComputer.obtain().setIntSearchdepth( objectActivity , intSearchdepth ) ;
  }
  @JavascriptInterface
  public void clearIntSearchdepth() {
    PreferenceComputer.obtain().clearIntSearchdepth( objectActivity ) ;
  }
  @JavascriptInterface
  public void clear() {
    // Resets all three settings with at most one page notification, as described in
    // PreferenceComputer.clear.
    PreferenceComputer.obtain().clear( objectActivity ) ;
  }
}
