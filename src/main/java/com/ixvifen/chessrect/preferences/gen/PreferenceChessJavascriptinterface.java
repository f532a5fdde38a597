/*
 * PreferenceChessJavascriptinterface bridges PreferenceChess to a WebView page in both directions.
 * The page calls the annotated methods to read, write or clear the settings. Every change comes
 * back to the page through PreferenceChessObserver, whose notification runs a script that calls
 * PreferenceChess.update() in the page. The constructor registers the observer and finalize
 * removes it, so each live instance adds one observer to the shared observable. observerEnable and
 * observerDisable toggle one flag that is shared by every instance.
 */
package com.ixvifen.chessrect.preferences.gen;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixvifen.chessrect.general.GeneralActivity;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class PreferenceChessJavascriptinterface {
  /**
   * Notifications run on the thread that called the setter, which for JavaScript calls is a
   * WebView background thread, so the script is posted to the UI thread where the WebView has to
   * be used.
   */
  public Observer observerPreferenceChess = new Observer() {
    @Override
    public void update( Observable observable , Object object ) {
      objectActivity.runOnUiThread( new Runnable() {
        @Override
        public void run() {
          // While GeneralActivity reports that the app is not in the foreground, the change is
          // stored but this observer does not queue a page refresh for it.
          if ( GeneralActivity.boolForeground == false ) {
            return ;
          }
          // The guard lets the script do nothing on pages that have not defined
          // window.PreferenceChess.
          objectWebview.loadUrl( "javascript:" + "(function () {" +
                                 "if (window.PreferenceChess !== undefined) {" + 
                                 "PreferenceChess.update();" + 
                                 "}" + 
                                 "})();" ) ;
        }
      });
    }
  } ;
  public Activity objectActivity = null ;
  public WebView objectWebview = null ;
  public PreferenceChessJavascriptinterface( Activity objectActivityNow , WebView objectWebviewNow ) {
    // The shared observable holds this observer until finalize removes it, so the instance keeps
    // receiving notifications until then.
    PreferenceChessObserver.obtain().addObserver( observerPreferenceChess ) ;
    objectActivity = objectActivityNow ;
    objectWebview = objectWebviewNow ;
  }
  public void finalize() {
    // Deregistering stops the shared observable from calling into this instance's cleared activity
    // and WebView.
    PreferenceChessObserver.obtain().deleteObserver( observerPreferenceChess ) ;
    objectActivity = null ;
    objectWebview = null ;
  }
  @JavascriptInterface
  public void observerEnable() {
    // The flag lives on the singleton observer, so enabling it affects notifications from native
    // setters and other bridges too.
    PreferenceChessObserver.obtain().boolEnabled = true ;
  }
  @JavascriptInterface
  public void observerDisable() {
    // While disabled, setters still store their values, but no update reaches any page until
    // observerEnable is called.
    PreferenceChessObserver.obtain().boolEnabled = false ;
  }
  @JavascriptInterface
  public String getAll() {
    // With nothing stored, this yields
    // {"strWincondition":"winconditionCapture","boolRegupawns":false,"boolAdvabishops":false}; if
    // a put throws, the fields added before it are still returned.
    JSONObject objectJsonobject = new JSONObject() ;
    try {
      objectJsonobject.put( "strWincondition" , PreferenceChess.obtain().getStrWincondition( objectActivity ) ) ;
      objectJsonobject.put( "boolRegupawns" , PreferenceChess.obtain().getBoolRegupawns( objectActivity ) ) ;
      objectJsonobject.put( "boolAdvabishops" , PreferenceChess.obtain().getBoolAdvabishops( objectActivity ) ) ;
    } 
    catch ( Exception objectException ) {
      objectException.printStackTrace() ;
    }
    return objectJsonobject.toString() ;
  }
  @JavascriptInterface
  public String getStrWincondition() {
    return PreferenceChess.obtain().getStrWincondition( objectActivity ) ;
  }
  @JavascriptInterface
  public void setStrWincondition( String strWincondition ) {
    // The string is stored as given, with no check against the known win conditions.
    PreferenceChess.obtain().setStrWincondition( objectActivity , strWincondition ) ;
  }
  @JavascriptInterface
  public void clearStrWincondition() {
    PreferenceChess.obtain().clearStrWincondition( objectActivity ) ;
  }
  @JavascriptInterface
  public boolean getBoolRegupawns() {
    return PreferenceChess.obtain().getBoolRegupawns( objectActivity ) ;
  }
  @JavascriptInterface
  public void setBoolRegupawns( boolean boolRegupawns ) {
    PreferenceChess.obtain().setBoolRegupawns( objectActivity , boolRegupawns ) ;
  }
  @JavascriptInterface
  public void clearBoolRegupawns() {
    PreferenceChess.obtain().clearBoolRegupawns( objectActivity ) ;
  }
  @JavascriptInterface
  public boolean getBoolAdvabishops() {
    return PreferenceChess.obtain().getBoolAdvabishops( objectActivity ) ;
  }
  @JavascriptInterface
  public void setBoolAdvabishops( boolean boolAdvabishops ) {
    PreferenceChess.obtain().setBoolAdvabishops( objectActivity , boolAdvabishops ) ;
  }
  @JavascriptInterface
  public void clearBoolAdvabishops() {
    PreferenceChess.obtain().clearBoolAdvabishops( objectActivity ) ;
  }
  @JavascriptInterface
  public void clear() {
    // Resets all three settings and notifies the page at most once, as described in
    // PreferenceChess.clear.
    PreferenceChess.obtain().clear( objectActivity ) ;
  }
}
