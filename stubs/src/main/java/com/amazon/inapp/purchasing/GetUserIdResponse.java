/* Stand-in: see PurchasingManager. */
package com.amazon.inapp.purchasing;

public class GetUserIdResponse {

	final String userId;

	/**
	 * Unlike the SDK's response, this one carries no request id or status.
	 */
	public GetUserIdResponse(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}
}
