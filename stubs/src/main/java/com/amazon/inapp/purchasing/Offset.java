/* Stand-in: a page of purchase updates (see PurchasingManager). */
package com.amazon.inapp.purchasing;

public class Offset {
	public static final Offset BEGINNING = new Offset();
}
