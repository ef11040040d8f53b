/*
 * Holds the activity for the native side and, from start to stop, the store and XPromo's
 * listeners. stop undoes start in reverse order, and store is null until start has run. Request
 * state changes go to KissNative as four plain values.
 */
package com.g5e;

import android.app.Activity;

import com.g5e.amzn.KDStore;
import com.g5e.xpromo.XPromo;
import com.gardeza.engine.KissNative;

/**
 * Joins an activity to the native side: the store, which the native side calls through store,
 * and cross-promotion.
 */
public class KDNativeContext
		implements KDNativeStore.Context {

	final Activity m_Activity;
	public KDNativeStore.Provider store;

	public KDNativeContext(Activity activity) {
		m_Activity = activity;
	}

	public Activity getActivity() {
		return m_Activity;
	}

	public void start() {
		store = new KDStore(this);
		XPromo.initialize(m_Activity);
	}

	public void stop() {
		XPromo.shutdown();
		store.Close();
	}

	public KDNativeContext getNative() {
		return this;
	}

	public String getString(String name) {
		// Resolves the resource by name in the activity's own package; an unknown name gives id 0,
		// and getString then throws Resources.NotFoundException.
		return m_Activity.getString(m_Activity.getResources().getIdentifier(name, "string", m_Activity.getPackageName()));
	}

	public void onRequestStateChanged(KDNativeStore.Request request) {
		KissNative.RequestStateChanged(request.GetProductID(), request.GetState(), request.GetReceipt(), request.GetLocalizedError());
	}
}
