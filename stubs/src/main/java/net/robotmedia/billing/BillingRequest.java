/* Stand-in: the billing library's response codes (see BillingController). */
package net.robotmedia.billing;

public class BillingRequest {
	/**
	 * The library defines more codes.
	 */
	public enum ResponseCode { RESULT_OK, RESULT_USER_CANCELED, RESULT_ITEM_UNAVAILABLE }
}
