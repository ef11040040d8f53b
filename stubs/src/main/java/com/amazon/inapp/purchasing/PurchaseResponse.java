/* Stand-in: see PurchasingManager. */
package com.amazon.inapp.purchasing;

public class PurchaseResponse {

	/**
	 * Lacks the SDK's INVALID_SKU status.
	 */
	public enum PurchaseRequestStatus { SUCCESSFUL, FAILED, ALREADY_ENTITLED }

	final String requestId;
	final PurchaseRequestStatus status;
	final Receipt receipt;

	public PurchaseResponse(String requestId, PurchaseRequestStatus status, Receipt receipt) {
		this.requestId = requestId;
		this.status = status;
		this.receipt = receipt;
	}

	public String getRequestId() {
		return requestId;
	}

	public PurchaseRequestStatus getPurchaseRequestStatus() {
		return status;
	}

	public Receipt getReceipt() {
		return receipt;
	}
}
