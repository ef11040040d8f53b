/* Stand-in: see PurchasingManager. */
package com.amazon.inapp.purchasing;

public class Receipt {

	final String sku;
	final String purchaseToken;

	/**
	 * Has no item type, unlike the SDK's Receipt.
	 */
	public Receipt(String sku, String purchaseToken) {
		this.sku = sku;
		this.purchaseToken = purchaseToken;
	}

	public String getSku() {
		return sku;
	}

	public String getPurchaseToken() {
		return purchaseToken;
	}
}
