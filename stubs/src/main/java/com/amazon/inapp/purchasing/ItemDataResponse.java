/* Stand-in: see PurchasingManager. */
package com.amazon.inapp.purchasing;

import java.util.Map;
import java.util.Set;

public class ItemDataResponse {

	final Map<String, Item> itemData;
	final Set<String> unavailableSkus;

	/**
	 * There is no request id or status here, unlike the SDK's response.
	 */
	public ItemDataResponse(Map<String, Item> itemData, Set<String> unavailableSkus) {
		this.itemData = itemData;
		this.unavailableSkus = unavailableSkus;
	}

	public Map<String, Item> getItemData() {
		return itemData;
	}

	public Set<String> getUnavailableSkus() {
		return unavailableSkus;
	}
}
