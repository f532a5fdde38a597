/*
 * Stores one chosen game's fields in the app's private SharedPreferences file, one key per field
 * under the prefix GameSelected:, separate from the table kept by PreferenceGame. Each getter
 * reads the file directly and falls back to 0 or an empty string, so an unset key and a cleared
 * one read the same. Each setter or single clear writes through apply and then calls update on
 * PreferenceGameSelectedObserver, while clear removes all five keys with one final update.
 */
package com.ixvifen.chessrect.preferences.gen;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceGameSelected {
	
	public static PreferenceGameSelected objectSingleton;
	
	public static void init() {
		if (objectSingleton == null) {
			objectSingleton = new PreferenceGameSelected();
		}
	}
	
	public static void dispel() {
		if (objectSingleton != null) {
			objectSingleton.finalize();
			objectSingleton = null;
		}
	}
	
	public static PreferenceGameSelected obtain() {
		init();
		return objectSingleton;
	}
	
	/**
	 * No state is held here; every value lives in SharedPreferences.
	 */
	public PreferenceGameSelected() {
	}
	
	@Override
	public void finalize() {
	}
	
	public int getIntIdent(Context objectContext) {
		// An absent key reads as 0, the same value PreferenceGame uses for no row.
		return objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).getInt("GameSelected:intIdent", 0);
	}
	
	public void setIntIdent(Context objectContext, int intIdent) {
		final SharedPreferences.Editor objectEditor = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).edit();
		objectEditor.putInt("GameSelected:intIdent", intIdent);
		// apply updates the in-memory preferences at once and writes the file in the background,
		// so a get right after this already sees the new value.
		objectEditor.apply();
		PreferenceGameSelectedObserver.obtain().update(objectContext);
	}
	
	public void clearIntIdent(Context objectContext) {
		final SharedPreferences.Editor objectEditor = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).edit();
		// Removing the key instead of storing 0 makes later reads fall back to the default.
		objectEditor.remove("GameSelected:intIdent");
		objectEditor.apply();
		PreferenceGameSelectedObserver.obtain().update(objectContext);
	}
	
	public long getLongTimestamp(Context objectContext) {
		// An absent key reads as 0.
		return objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).getLong("GameSelected:longTimestamp", 0);
	}
	
	public void setLongTimestamp(Context objectContext, long longTimestamp) {
		final SharedPreferences.Editor objectEditor = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).edit();
		objectEditor.putLong("GameSelected:longTimestamp", longTimestamp);
		objectEditor.apply();
		PreferenceGameSelectedObserver.obtain().update(objectContext);
	}
	
	public void clearLongTimestamp(Context objectContext) {
		final SharedPreferences.Editor objectEditor = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).edit();
		objectEditor.remove("GameSelected:longTimestamp");
		objectEditor.apply();
		PreferenceGameSelectedObserver.obtain().update(objectContext);
	}
	
	public String getStrName(Context objectContext) {
		// An absent key reads as an empty string.
		return objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).getString("GameSelected:strName", "");
	}
	
	public void setStrName(Context objectContext, String strName) {
		final SharedPreferences.Editor objectEditor = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).edit();
		// The string is stored as given; reading it back returns the same text until it is
		// cleared.
		objectEditor.putString("GameSelected:strName", strName);
		objectEditor.apply();
		PreferenceGameSelectedObserver.obtain().update(objectContext);
	}
	
	public void clearStrName(Context objectContext) {
		final SharedPreferences.Editor objectEditor = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).edit();
		objectEditor.remove("GameSelected:strName");
		objectEditor.apply();
		PreferenceGameSelectedObserver.obtain().update(objectContext);
	}
	
	public String getStrVersus(Context objectContext) {
		// An absent key reads as an empty string.
		return objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).getString("GameSelected:strVersus", "");
	}
	
	public void setStrVersus(Context objectContext, String strVersus) {
		final SharedPreferences.Editor objectEditor = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).edit();
		objectEditor.putString("GameSelected:strVersus", strVersus);
		objectEditor.apply();
		PreferenceGameSelectedObserver.obtain().update(objectContext);
	}
	
	public void clearStrVersus(Context objectContext) {
		final SharedPreferences.Editor objectEditor = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).edit();
		objectEditor.remove("GameSelected:strVersus");
		objectEditor.apply();
		PreferenceGameSelectedObserver.obtain().update(objectContext);
	}
	
	public String getStrSide(Context objectContext) {
		// An absent key reads as an empty string.
		return objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).getString("GameSelected:strSide", "");
	}
	
	public void setStrSide(Context objectContext, String strSide) {
		final SharedPreferences.Editor objectEditor = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).edit();
		// Same write-then-notify order as the other setters: the value is applied before update is
		// called, so a listener reading it sees the new one.
		objectEditor.putString("GameSelected:strSide", strSide);
		objectEditor.apply();
		PreferenceGameSelectedObserver.obtain().update(objectContext);
	}
	
	public void clearStrSide(Context objectContext) {
		final SharedPreferences.Editor objectEditor = objectContext.getSharedPreferences("com.ixvifen.chessrect", Context.MODE_PRIVATE).edit();
		objectEditor.remove("GameSelected:strSide");
		objectEditor.apply();
		PreferenceGameSelectedObserver.obtain().update(objectContext);
	}
	
	public void clear(Context objectContext) {
		// The observer's flag is saved and set false while each clear method runs, then restored,
		// so only the final update call runs with the caller's original flag value.
		final boolean boolEnabled = PreferenceGameSelectedObserver.obtain().boolEnabled;
		PreferenceGameSelectedObserver.obtain().boolEnabled = false;
		clearIntIdent(objectContext);
		clearLongTimestamp(objectContext);
		clearStrName(objectContext);
		clearStrVersus(objectContext);
		clearStrSide(objectContext);
		PreferenceGameSelectedObserver.obtain().boolEnabled = boolEnabled;
		PreferenceGameSelectedObserver.obtain().update(objectContext);
	}
	
}
