/*
 * Gives native code read access to the premium flags without needing an activity. It uses a static
 * context that must be assigned before any getter runs. getAll is an instance method, while the
 * single-flag getters are static.
 */
package com.ixvifen.chessrect.preferences.gen;

import android.content.Context;

import org.json.JSONObject;

public class PreferencePremiumNativeinterface {

	// Properties

	public static Context objectContext = null;
	
	// Functions

	public String getAll() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("boolAdfree", PreferencePremium.obtain().getBoolAdfree(objectContext));
			jsonObject.put("boolDonated", PreferencePremium.obtain().getBoolDonated(objectContext));
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return jsonObject.toString();
	}

	public static boolean getBoolAdfree() {
		return PreferencePremium.obtain().getBoolAdfree(objectContext);
	}

	public static boolean getBoolDonated() {
		return PreferencePremium.obtain().getBoolDonated(objectContext);
	}

}
