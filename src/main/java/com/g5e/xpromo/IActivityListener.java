/*
 * Receives each call XPromo passes on, with the same arguments; for any one listener onInitialize
 * comes first and onShutdown last.
 */
package com.g5e.xpromo;

import android.app.Activity;

public interface IActivityListener {
	void onInitialize(Activity _activity);
	void onShutdown();
	void onSuspend();
	void onResume();
	void onReport(long _context, String _command, String[] _parameters);
	void onShowOffer(String _offerID);
}
