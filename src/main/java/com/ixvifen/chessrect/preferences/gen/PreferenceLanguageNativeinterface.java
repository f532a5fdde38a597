package com.ixvifen.chessrect.preferences.gen;

import android.content.Context;

import org.json.JSONObject;

// native interface (java class)
public class PreferenceLanguageNativeinterface {
	
    // android objects
	public static Context objectContext = null;

    // interface methods
	public String getAll() {
		// convert all preferences to json object
		JSONObject jsonObject = new JSONObject();
		// exception handling
		try {
			// add preferences to json object
			jsonObject.put("strName", PreferenceLanguage.obtain().getStrName(objectContext));
		} catch (Exception error) {
			// a failure is only logged, and the caller receives an empty object.
			error.printStackTrace();
		}
		// return all preferences as json object
		return jsonObject.toString();
	}
	// preference: PreferenceLanguage:strName
	public static String getStrName() {
		// objectContext is static and must be assigned before the first call.
		return PreferenceLanguage.obtain().getStrName(objectContext);
	}
}
