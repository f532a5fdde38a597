/*
 * LanguageJavascriptinterface exposes the Language singleton to the page in a WebView, passing the
 * stored Activity as the Context for every call.
 */
package com.ixvifen.chessrect.language.gen;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class LanguageJavascriptinterface {
  public Activity objectActivity = null ;
  public WebView objectWebview = null ;
  public LanguageJavascriptinterface( Activity objectActivityNow , WebView objectWebviewNow ) {
    objectActivity = objectActivityNow ;
    objectWebview = objectWebviewNow ;
  }
  public void finalize() {
    objectActivity = null ;
    objectWebview = null ;
  }
  @JavascriptInterface
  public String getStrLanguage( int intDummy ) {
    return Language.obtain().getStrLanguage( objectActivity ) ;
  }
  @JavascriptInterface
  public void setStrLanguage( String strNew ) {
    // The rebuilt resources last only until the next getStrString or getStrStrings call, which
    // resets them to the language stored in PreferenceLanguage.
    Language.obtain().setStrLanguage( objectActivity , strNew ) ;
  }
  @JavascriptInterface
  public String getStrString( int intName ) {
    return Language.obtain().getStrString( objectActivity , intName ) ;
  }
  @JavascriptInterface
  public String getStrStrings() {
    return Language.obtain().getStrStrings( objectActivity ) ;
  }
}
