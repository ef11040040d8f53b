/*
 * Holds one static listener list shared by every caller. initialize adds a Kochava listener built
 * from the app's kochava_api_key string and its debuggable flag, then initializes every listed
 * listener. The other calls fan out in list order, and shutdown notifies the listeners and then
 * empties the list.
 */
package com.g5e.xpromo;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the activity's life and the game's reports on to the cross-promotion listeners. Before
 * initialize and after shutdown there are none, and each call does nothing.
 */
public class XPromo {

	static final List<IActivityListener> s_Listeners = new ArrayList<IActivityListener>();

	public static void initialize(Activity _activity) {
		// A missing kochava_api_key resource throws here, before any listener is added.
		final String apiKey = _activity.getString(_activity.getResources().getIdentifier("kochava_api_key", "string", _activity.getPackageName()));
		final boolean isDebugMode = (_activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		// Only shutdown removes listeners, so two initialize calls in a row leave two Kochava
		// listeners, and the first one is initialized twice.
		s_Listeners.add(new KochavaBloatware(apiKey, isDebugMode));
		for (final IActivityListener listener : s_Listeners) {
			listener.onInitialize(_activity);
		}
	}

	public static void shutdown() {
		for (final IActivityListener listener : s_Listeners) {
			listener.onShutdown();
		}
		s_Listeners.clear();
	}

	public static void suspend() {
		for (final IActivityListener listener : s_Listeners) {
			listener.onSuspend();
		}
	}

	public static void resume() {
		for (final IActivityListener listener : s_Listeners) {
			listener.onResume();
		}
	}

	/**
	 * The game's native side reports here.
	 */
	public static void report(long _context, String _command, String[] _parameters) {
		for (final IActivityListener listener : s_Listeners) {
			listener.onReport(_context, _command, _parameters);
		}
	}
}
