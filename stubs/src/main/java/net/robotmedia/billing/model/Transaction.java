/* Stand-in: the billing library's purchase states (see BillingController). */
package net.robotmedia.billing.model;

public class Transaction {
	/**
	 * The library has more states.
	 */
	public enum PurchaseState { PURCHASED, CANCELLED }
}
