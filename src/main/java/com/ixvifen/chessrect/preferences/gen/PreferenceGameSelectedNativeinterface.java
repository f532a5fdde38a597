package com.ixvifen.chessrect.preferences.gen;

import android.content.Context;

import org.json.JSONObject;

// native interface (java class)
public class PreferenceGameSelectedNativeinterface {
	
    // android objects
	public static Context objectContext = null;

    // interface methods
	public String getAll() {
		// convert all preferences to json object
		JSONObject jsonObject = new JSONObject();
		// exception handling
		try {
			// add preferences to json object
			jsonObject.put("intIdent",      PreferenceGameSelected.obtain().getIntIdent(objectContext));
			jsonObject.put("longTimestamp", PreferenceGameSelected.obtain().getLongTimestamp(objectContext));
			jsonObject.put("strName",       PreferenceGameSelected.obtain().getStrName(objectContext));
			jsonObject.put("strVersus",     PreferenceGameSelected.obtain().getStrVersus(objectContext));
			jsonObject.put("strSide",       PreferenceGameSelected.obtain().getStrSide(objectContext));
		} catch (Exception error) {
			// a failed read keeps the keys already added and drops the rest, so the caller gets a
			// partial object, never an exception.
			error.printStackTrace();
		}
		// return all preferences as json object
		return jsonObject.toString();
	}
	// preference: PreferenceGameSelected:intIdent
	public static int getIntIdent() {
		// these getters are static and read through the static objectContext, which must be
		// assigned before the first call.
		return PreferenceGameSelected.obtain().getIntIdent(objectContext);
	}
	// preference: PreferenceGameSelected:longTimestamp
	public static long getLongTimestamp() {
		return PreferenceGameSelected.obtain().getLongTimestamp(objectContext);
	}
	// preference: PreferenceGameSelected:strName
	public static String getStrName() {
		return PreferenceGameSelected.obtain().getStrName(objectContext);
	}
	// preference: PreferenceGameSelected:strVersus
	public static String getStrVersus() {
		return PreferenceGameSelected.obtain().getStrVersus(objectContext);
	}
	// preference: PreferenceGameSelected:strSide
	public static String getStrSide() {
		return PreferenceGameSelected.obtain().getStrSide(objectContext);
	}
}
