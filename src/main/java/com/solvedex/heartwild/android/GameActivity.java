/*
 * Engine entry activity with cross-promotion off. It passes false and true to the base constructor
 * and creates no native context. It only sets its package name before the base onCreate.
 */
package com.solvedex.heartwild.android;

import android.os.Bundle;
import android.util.Log;

import com.gardeza.engine.KissEngineActivity;

public class GameActivity extends KissEngineActivity {
	private static final String TAG = "GameActivity";
	public static final boolean USE_XPROMO = false;

	public GameActivity() {
		super(USE_XPROMO, true);
		Log.d(TAG, "##########    GameActivity constructor     ##########");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.v(TAG, "onCreate");

		super.setPackageName("com.solvedex.heartwild.android");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
