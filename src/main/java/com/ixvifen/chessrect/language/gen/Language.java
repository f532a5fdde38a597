/*
 * Language keeps one lazily created instance that looks up UI strings in the language stored by
 * PreferenceLanguage. It does this through its own Resources object built for that locale.
 * getStrString and getStrStrings both call setStrLanguage with the stored language name first, so
 * objectResources exists and matches the stored language before any lookup. Each lookup reads the
 * app's default resources and then, if it succeeds, overwrites that value with the localized one.
 * getStrLanguage maps the device's default locale onto one of twelve supported codes, or onto
 * "en". getStrStrings exports a filtered set of R.string entries as a JSON array of name/value
 * pairs.
 */
package com.ixvifen.chessrect.language.gen;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.ixvifen.chessrect.R;
import com.ixvifen.chessrect.preferences.gen.PreferenceLanguage;

import java.lang.reflect.Field;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class Language {
  static public Language objectSingleton = null ;
  static public void init() { 
    if ( objectSingleton == null ) {
      objectSingleton = new Language () ;
    }
  }
  static public void dispel() { 
    if ( objectSingleton != null ) {
      // finalize is called directly to drop the cached Resources before the reference is cleared;
      // a later obtain builds a fresh instance with objectResources null.
      objectSingleton.finalize() ;
      objectSingleton = null ;
    }
  }
  static public Language obtain() {
    init() ;
    return objectSingleton ;
  }
  public Language() {
    objectResources = null ;
  }
  public void finalize() {
    objectResources = null ;
  }
  /**
   * Resources object built for the chosen language; it is null until the first setStrLanguage call
   * and is reset to null by finalize.
   */
  public Resources objectResources = null ;
  /**
   * Matches by English display name rather than by code, so a default locale "en_GB" gives
   * "English", which equals new Locale("en") and returns "en"; the Context argument is not read.
   */
  public String getStrLanguage( Context objectContext ) {
    String[] arrStrLanguages = { "ar", "zh", "en", "fr", "de", "hi", "it", "ja", "ko", "pt", "ru", "es" } ;
    for ( int intN = 0 ; intN < arrStrLanguages.length ; intN ++ ) {
      if ( Locale.getDefault().getDisplayLanguage( Locale.ENGLISH ).equals( new Locale( arrStrLanguages[ intN ] ).getDisplayLanguage( Locale.ENGLISH ) ) ) {
        return arrStrLanguages[ intN ] ;
      }
    }
    // Any device language outside the twelve, or one whose display name differs, falls back to
    // English.
    return "en" ;
  }
  public void setStrLanguage( Context objectContext , String strLanguage ) {
    // On the first call the context's own resources are used as the starting point, so the locale
    // comparison below has a configuration to read.
    if ( objectResources == null ) {
      objectResources = objectContext.getResources() ;
    }
    // rebuild the resources only when the requested language differs from the current one
    if ( !objectResources.getConfiguration().locale.getDisplayLanguage( Locale.ENGLISH ).equals( new Locale( strLanguage ).getDisplayLanguage( Locale.ENGLISH ) ) ) {
      // The context configuration is copied so only the locale changes; the new Resources gets a
      // fresh DisplayMetrics object, not the context's.
      Configuration objectConfiguration = new Configuration( objectContext.getResources().getConfiguration() ) ;
      objectConfiguration.locale = new Locale( strLanguage ) ;
      objectResources = new Resources( objectContext.getAssets() , new DisplayMetrics() , objectConfiguration ) ;
    }
  }
  public String getStrString( Context objectContext , int intName ) {
    // Syncing with the stored preference before every lookup makes a changed language take effect
    // on the next call without a restart.
    setStrLanguage( objectContext , PreferenceLanguage.obtain().getStrName( objectContext ) ) ;
    // If both lookups below throw, for example for an unknown id, the caller receives this empty
    // string.
    String strString = "" ;
    // default resources first, then the localized ones override if available
    try { strString = objectContext.getResources().getString( intName ); } catch ( Exception objectException ) {}
    try { strString = objectResources.getString( intName ); } catch ( Exception objectException ) {}
    return strString ;
  }
  public String getStrStrings( Context objectContext ) {
    setStrLanguage( objectContext , PreferenceLanguage.obtain().getStrName( objectContext ) ) ;
    JSONArray objectJsonarray = new JSONArray() ;
    try {
      // Reflection over the public static fields of R.string; getInt reads each field's resource
      // id, and the class argument is ignored because the fields are static.
      Field[] arrFields = R.string.class.getFields() ;
      for ( int intN = 0 ; intN < arrFields.length ; intN ++ ) {
        // only string resources named in capitalized words, optionally joined by underscores
        if ( arrFields[ intN ].getName().matches( "(([A-Z])([a-z]+)(_?))+" ) ) {

          // For example "New_Game" passes the filter, while "app_name" (lowercase start) and
          // "Level2" (digit) do not.
          String strName = arrFields[ intN ].getName() ;
          String strString = "" ;
          // Same fallback order as getStrString: default value first, localized value second,
          // empty string if both fail.
          try { strString = objectContext.getResources().getString( arrFields[ intN ].getInt( R.string.class ) ); } catch ( Exception objectException ) {}
          try { strString = objectResources.getString( arrFields[ intN ].getInt( R.string.class ) ); } catch ( Exception objectException ) {}

          JSONObject objectJsonobject = new JSONObject() ;
          objectJsonobject.put( "strName" , strName ) ;
          objectJsonobject.put( "strValue" , strString ) ;
          objectJsonarray.put( objectJsonobject ) ;
        }
      }
    } catch ( Exception objectException ) {
      // A reflection or JSON failure ends the loop early, and the entries collected up to that
      // point are still returned.
      objectException.printStackTrace() ;
    }
    return objectJsonarray.toString() ;
  }
}
