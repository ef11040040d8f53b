/*
 * Stand-in for the game's native engine (C++, with the game and the publisher's KD runtime built
 * in), which is not rebuilt here: each call the Java side makes into native code logs one line.
 */
package com.gardeza.engine;

import android.util.Log;

public class KissNative {

	static final String TAG = "KissNative";

	public static void Init(String packageName) {
		Log.i(TAG, "Init " + packageName);
	}

	public static void BuyResult(String itemId, String result) {
		Log.i(TAG, "BuyResult " + itemId + " " + result);
	}

	public static void RequestStateChanged(String productId, int state, String receipt, String error) {
		Log.i(TAG, "RequestStateChanged " + productId + " " + state + " " + receipt + " " + error);
	}
}
