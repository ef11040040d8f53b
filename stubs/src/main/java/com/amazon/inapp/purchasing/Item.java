/* Stand-in: see PurchasingManager. */
package com.amazon.inapp.purchasing;

public class Item {

	final String sku, title, description, price;

	/**
	 * There is no item type or icon URL here, unlike the SDK's Item.
	 */
	public Item(String sku, String title, String description, String price) {
		this.sku = sku;
		this.title = title;
		this.description = description;
		this.price = price;
	}

	public String getSku() {
		return sku;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getPrice() {
		return price;
	}
}
