/*
 * Game entry activity. It hands USE_XPROMO to the engine base class. When that flag is true it
 * starts a KDNativeContext before the engine's onCreate and stops it before the engine's
 * onDestroy.
 */
package com.g5e.spiritwalkers.android.amzn;

import android.os.Bundle;
import android.util.Log;

import com.g5e.KDNativeContext;
import com.gardeza.engine.KissEngineActivity;

public class GameActivity extends KissEngineActivity {
	private static final String TAG = "GameActivity";
	public static final boolean USE_XPROMO = true;
	public KDNativeContext g5;

	public GameActivity() {
		super(USE_XPROMO, false); 
		Log.d(TAG, "##########    GameActivity constructor     ##########");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.v(TAG, "onCreate");

		if (USE_XPROMO) {
			Log.d(TAG, "############ XPROMO: KDNativeContext()");
			g5 = new KDNativeContext(this);
			g5.start();
		}

		// Package name is set before the base onCreate runs.
		super.setPackageName("com.g5e.spiritwalkers.android.amzn");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		if (USE_XPROMO){
			g5.stop();
		}
		
		super.onDestroy();
	}
}
