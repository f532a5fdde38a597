/*
 * Gives native code read-only access to the five display flags through a static context that must
 * be assigned before use. Each getter forwards to the PreferenceVisualisation singleton, so the
 * values and the default true match what the WebView interface reports.
 */
package com.ixvifen.chessrect.preferences.gen;

import android.content.Context;

import org.json.JSONObject;

public class PreferenceVisualisationNativeinterface {

	// Properties

	public static Context objectContext = null;
	
	// Functions

	public String getAll() {
		JSONObject jsonObject = new JSONObject();
		try {
			// Builds the same JSON keys as the WebView interface's getAll. If a put fails, the
			// stack trace is printed and a partial object is returned.
			jsonObject.put("boolMovehints", PreferenceVisualisation.obtain().getBoolMovehints(objectContext));
			jsonObject.put("boolCheckhints", PreferenceVisualisation.obtain().getBoolCheckhints(objectContext));
			jsonObject.put("boolRotoworld", PreferenceVisualisation.obtain().getBoolRotoworld(objectContext));
			jsonObject.put("boolRotopieces", PreferenceVisualisation.obtain().getBoolRotopieces(objectContext));
			jsonObject.put("boolDoublestatus", PreferenceVisualisation.obtain().getBoolDoublestatus(objectContext));
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return jsonObject.toString();
	}

	/**
	 * Static, so callers need no instance, unlike getAll.
	 */
	public static boolean getBoolMovehints() {
		return PreferenceVisualisation.obtain().getBoolMovehints(objectContext);
	}

	public static boolean getBoolCheckhints() {
		return PreferenceVisualisation.obtain().getBoolCheckhints(objectContext);
	}

	public static boolean getBoolRotoworld() {
		return PreferenceVisualisation.obtain().getBoolRotoworld(objectContext);
	}

	public static boolean getBoolRotopieces() {
		return PreferenceVisualisation.obtain().getBoolRotopieces(objectContext);
	}

	public static boolean getBoolDoublestatus() {
		return PreferenceVisualisation.obtain().getBoolDoublestatus(objectContext);
	}

}
