/* Stand-in: see PurchasingManager. */
package com.amazon.inapp.purchasing;

import java.util.Set;

public class PurchaseUpdatesResponse {

	public enum PurchaseUpdatesRequestStatus { SUCCESSFUL, FAILED }

	final String requestId;
	final PurchaseUpdatesRequestStatus status;
	final Set<Receipt> receipts;
	final Set<String> revokedSkus;
	final boolean more;
	final Offset offset;

	public PurchaseUpdatesResponse(String requestId, PurchaseUpdatesRequestStatus status, Set<Receipt> receipts,
			Set<String> revokedSkus, boolean more, Offset offset) {
		this.requestId = requestId;
		this.status = status;
		this.receipts = receipts;
		this.revokedSkus = revokedSkus;
		this.more = more;
		this.offset = offset;
	}

	public String getRequestId() {
		return requestId;
	}

	public PurchaseUpdatesRequestStatus getPurchaseUpdatesRequestStatus() {
		return status;
	}

	public Set<Receipt> getReceipts() {
		return receipts;
	}

	public Set<String> getRevokedSkus() {
		return revokedSkus;
	}

	public boolean isMore() {
		return more;
	}

	public Offset getOffset() {
		return offset;
	}
}
