/*
 * Stand-in for Kochava's tracker: the tracking service is not rebuilt here, each call logs what
 * it would send.
 */
package com.kochava.android.tracker;

import android.content.Context;
import android.util.Log;

public class Feature {

	static final String TAG = "Kochava";

	public static void enableDebug(boolean debug) {
		Log.i(TAG, "enableDebug " + debug);
	}

	public static void setErrorDebug(boolean debug) {
		Log.i(TAG, "setErrorDebug " + debug);
	}

	public Feature(Context context, String apiKey) {
		Log.i(TAG, "Feature " + apiKey);
	}

	public void startSession() {
		Log.i(TAG, "startSession");
	}

	public void endSession() {
		Log.i(TAG, "endSession");
	}

	public void event(String name, String value) {
		Log.i(TAG, "event " + name + " " + value);
	}
}
