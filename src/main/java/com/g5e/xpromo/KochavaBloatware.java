/*
 * Forwards game lifecycle events and reports to the Kochava tracker's Feature object. The debug
 * flags are set once in the constructor. Feature is created in onInitialize and cleared in
 * onShutdown, and sessions end and start on suspend and resume.
 */
package com.g5e.xpromo;

import android.app.Activity;

import com.kochava.android.tracker.Feature;

class KochavaBloatware
	implements IActivityListener {

	private Feature      m_Feature;
	final   String       m_apiKey;

	KochavaBloatware(final String _apiKey, final boolean _isDebugMode) {
		m_apiKey = _apiKey;
		Feature.enableDebug(_isDebugMode);
		Feature.setErrorDebug(_isDebugMode);
	}

    @Override
	public void onInitialize(Activity _activity) {
		m_Feature = new Feature(_activity, m_apiKey);
	}

    @Override
	public void onShutdown() {
		m_Feature = null;
	}

    @Override
	public void onSuspend() {
		m_Feature.endSession();
	}

    @Override
	public void onResume() {
		m_Feature.startSession();
	}

    @Override
	public void onReport(long _context, String _command, String[] _parameters) {
		if (m_Feature != null) {
			// Only commands with no parameters, or "inapp_purchase" with its last parameter as
			// price when there are more than two, are sent; everything else is dropped.
			if (_parameters.length == 0) {
				m_Feature.event(_command, null);
			}
			else if (_command.equals("inapp_purchase")) {
				String price = null;
				if (_parameters.length > 2) {
					price = _parameters[_parameters.length - 1];
				}
				m_Feature.event(_command, price);
			}
		}
	}

	@Override
	public void onShowOffer(String _offerID) {

	}

}
