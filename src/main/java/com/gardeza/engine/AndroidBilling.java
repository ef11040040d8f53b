/*
 * Subclasses supply buy, restore and available; buyResult is the one shared path back, logging
 * under the Kiss tag and then passing the same two strings to KissNative.BuyResult.
 */
package com.gardeza.engine;

/**
 * The store that the engine buys through: the engine calls buy, restore and available on
 * KissEngineActivity.billing, and each result goes back through buyResult.
 */
public abstract class AndroidBilling {

	protected final KissEngineActivity activity;

	public AndroidBilling(KissEngineActivity activity) {
		this.activity = activity;
	}

	public abstract void buy(String itemId);

	public abstract void restore();

	public abstract int available();

	public void buyResult(String itemId, String result) {
		Kiss.Log("buyResult(%s, %s)", itemId, result);
		KissNative.BuyResult(itemId, result);
	}
}
