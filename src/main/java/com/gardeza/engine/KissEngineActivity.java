/*
 * Base activity that starts the native engine in onCreate with a package name and, when asked,
 * creates Google Play billing. onResume and onPause pass the activity's life on to XPromo only
 * when cross-promotion is on.
 */
package com.gardeza.engine;

import android.app.Activity;
import android.os.Bundle;

import com.g5e.xpromo.XPromo;

public class KissEngineActivity extends Activity {

	final boolean m_UseXpromo;
	final boolean m_UseGoogleplay;
	String m_PackageName;
	/**
	 * Google Play billing, which the engine calls; null without Google Play.
	 */
	public AndroidBilling billing;

	/**
	 * Android creates activities through a no-argument constructor, so a subclass must call one of
	 * these from its own.
	 */
	public KissEngineActivity(boolean useXpromo, boolean useGoogleplay) {
		m_UseXpromo = useXpromo;
		m_UseGoogleplay = useGoogleplay;
	}

	public KissEngineActivity(boolean useGoogleplay) {
		this(false, useGoogleplay);
	}

	/**
	 * Takes effect only before onCreate; if it is unset, the activity's own package name is used.
	 */
	public void setPackageName(String packageName) {
		m_PackageName = packageName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		KissNative.Init(m_PackageName != null ? m_PackageName : getPackageName());
		if (m_UseGoogleplay) {
			billing = new GoogleplayBilling(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (m_UseXpromo) {
			XPromo.resume();
		}
	}

	@Override
	protected void onPause() {
		if (m_UseXpromo) {
			XPromo.suspend();
		}
		super.onPause();
	}
}
