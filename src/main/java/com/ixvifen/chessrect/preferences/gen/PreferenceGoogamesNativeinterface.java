package com.ixvifen.chessrect.preferences.gen;

import android.content.Context;

import org.json.JSONObject;

// native interface (java class)
public class PreferenceGoogamesNativeinterface {
	
    // android objects
	public static Context objectContext = null;

    // interface methods
	public String getAll() {
		// convert all preferences to json object
		JSONObject jsonObject = new JSONObject();
		// exception handling
		try {
			// add preferences to json object
			jsonObject.put("boolDummy", PreferenceGoogames.obtain().getBoolDummy(objectContext));
		} catch (Exception error) {
			// a failure is only logged, and the caller receives an empty object.
			error.printStackTrace();
		}
		// return all preferences as json object
		return jsonObject.toString();
	}
	// preference: PreferenceGoogames:boolDummy
	public static boolean getBoolDummy() {
		// objectContext is static and must be assigned before the first call.
		return PreferenceGoogames.obtain().getBoolDummy(objectContext);
	}
}
