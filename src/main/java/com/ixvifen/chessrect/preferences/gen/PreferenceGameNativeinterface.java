/*
 * Gives native code static access to the same shared PreferenceGame record and operations, each
 * call going through PreferenceGame.obtain with the static objectContext. That Context must be set
 * before the first call, since the first obtain opens the database with it. Unlike the other
 * members, getAll is an instance method and returns only the current record as one JSON object
 * rather than stepping a cursor.
 */
package com.ixvifen.chessrect.preferences.gen;

import android.content.Context;

import org.json.JSONObject;

public class PreferenceGameNativeinterface {
	
	/**
	 * Shared by every method here; whichever value it holds when the record is first obtained
	 * decides which Context opens the database.
	 */
	public static Context objectContext;
	
	public String getAll() {
		// Snapshot of the in-memory fields only; for example, after selectNext has run past the
		// last row it yields intIdent 0, longTimestamp 0 and empty strings.
		final JSONObject jsonobjectObject = new JSONObject();
		try {
			jsonobjectObject.put("intIdent", PreferenceGame.obtain(objectContext).intIdent);
			jsonobjectObject.put("longTimestamp", PreferenceGame.obtain(objectContext).longTimestamp);
			jsonobjectObject.put("strName", PreferenceGame.obtain(objectContext).strName);
			jsonobjectObject.put("strVersus", PreferenceGame.obtain(objectContext).strVersus);
			jsonobjectObject.put("strSide", PreferenceGame.obtain(objectContext).strSide);
		}
		catch (Exception objectException) {
			objectException.printStackTrace();
		}
		return jsonobjectObject.toString();
	}
	
	public static int getIntIdent() {
		return PreferenceGame.obtain(objectContext).intIdent;
	}
	
	public static void setIntIdent(int intIdent) {
		// Setters only change memory; call create or save to write the row.
		PreferenceGame.obtain(objectContext).intIdent = intIdent;
	}
	
	public static long getLongTimestamp() {
		return PreferenceGame.obtain(objectContext).longTimestamp;
	}
	
	public static void setLongTimestamp(long longTimestamp) {
		PreferenceGame.obtain(objectContext).longTimestamp = longTimestamp;
	}
	
	public static String getStrName() {
		return PreferenceGame.obtain(objectContext).strName;
	}
	
	public static void setStrName(String strName) {
		PreferenceGame.obtain(objectContext).strName = strName;
	}
	
	public static String getStrVersus() {
		return PreferenceGame.obtain(objectContext).strVersus;
	}
	
	public static void setStrVersus(String strVersus) {
		PreferenceGame.obtain(objectContext).strVersus = strVersus;
	}
	
	public static String getStrSide() {
		return PreferenceGame.obtain(objectContext).strSide;
	}
	
	public static void setStrSide(String strSide) {
		PreferenceGame.obtain(objectContext).strSide = strSide;
	}
	
	public static void acquire() {
		PreferenceGame.obtain(objectContext).acquire(objectContext);
	}
	
	public static void release() {
		PreferenceGame.obtain(objectContext).release(objectContext);
	}
	
	public static void transactionOpen() {
		PreferenceGame.obtain(objectContext).transactionOpen(objectContext);
	}
	
	public static void transactionClose() {
		// Always commits: the transaction is marked successful before it ends.
		PreferenceGame.obtain(objectContext).transactionClose(objectContext);
	}
	
	public static void selectOpen(String strQuery, String[] arraystrArgument) {
		// selectNext then walks this cursor; call selectClose when done, as opening again replaces
		// it without closing it.
		PreferenceGame.obtain(objectContext).selectOpen(objectContext, strQuery, arraystrArgument);
	}
	
	public static void selectNext() {
		PreferenceGame.obtain(objectContext).selectNext(objectContext);
	}
	
	public static void selectClose() {
		PreferenceGame.obtain(objectContext).selectClose(objectContext);
	}
	
	public static void create() {
		PreferenceGame.obtain(objectContext).create(objectContext);
	}
	
	public static void save() {
		PreferenceGame.obtain(objectContext).save(objectContext);
	}
	
	public static void remove() {
		PreferenceGame.obtain(objectContext).remove(objectContext);
	}
	
	public static void clear() {
		PreferenceGame.obtain(objectContext).clear(objectContext);
	}
	
	public static int count() {
		return PreferenceGame.obtain(objectContext).count(objectContext);
	}
	
}
