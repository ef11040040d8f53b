/*
 * Stand-in for the Amazon in-app purchasing SDK and its store, which can't be had here. Each
 * request answers later, as the NOTIFY broadcast that a registered ResponseReceiver turns into the
 * observer's callback. It answers unpaid: a purchase fails unless a test's own setPaid(true) makes
 * it paid; the catalog is empty until a test's own addItem.
 */
package com.amazon.inapp.purchasing;

import android.content.Intent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;

public class PurchasingManager {

	static final Map<String, Consumer<BasePurchasingObserver>> answers = new HashMap<String, Consumer<BasePurchasingObserver>>();
	static final Map<String, Item> catalog = new HashMap<String, Item>();
	static final Map<String, Receipt> owned = new LinkedHashMap<String, Receipt>();
	static BasePurchasingObserver observer;
	static boolean paid;
	static int lastRequestId;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void addItem(Item item) {
		catalog.put(item.getSku(), item);
	}

	public static void registerObserver(BasePurchasingObserver purchasingObserver) {
		observer = purchasingObserver;
		// Always reports sandbox mode, while the SDK reports whether it really runs in the
		// sandbox.
		observer.onSdkAvailable(true);
	}

	static String answer(Function<String, Consumer<BasePurchasingObserver>> response) {
		final String requestId = String.valueOf(++lastRequestId);
		answers.put(requestId, response.apply(requestId));
		observer.context.sendBroadcast(new Intent("com.amazon.inapp.purchasing.NOTIFY").putExtra("requestId", requestId));
		return requestId;
	}

	public static String initiateGetUserIdRequest() {
		return answer(requestId -> o -> o.onGetUserIdResponse(new GetUserIdResponse("local-user")));
	}

	public static String initiateItemDataRequest(Set<String> skus) {
		final Map<String, Item> items = new HashMap<String, Item>();
		final Set<String> unavailable = new HashSet<String>();
		for (String sku : skus) {
			if (catalog.containsKey(sku)) {
				items.put(sku, catalog.get(sku));
			} else {
				unavailable.add(sku);
			}
		}
		return answer(requestId -> o -> o.onItemDataResponse(new ItemDataResponse(items, unavailable)));
	}

	public static String initiatePurchaseRequest(String sku) {
		// The outcome is fixed when the request is made, from paid and the owned map, with no
		// purchase screen, whereas the SDK shows one.
		final PurchaseResponse.PurchaseRequestStatus status = !paid ? PurchaseResponse.PurchaseRequestStatus.FAILED
				: owned.containsKey(sku) ? PurchaseResponse.PurchaseRequestStatus.ALREADY_ENTITLED : PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL;
		final Receipt receipt = status == PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL ? new Receipt(sku, UUID.randomUUID().toString()) : null;
		if (receipt != null) {
			owned.put(sku, receipt);
		}
		return answer(requestId -> o -> o.onPurchaseResponse(new PurchaseResponse(requestId, status, receipt)));
	}

	public static String initiatePurchaseUpdatesRequest(Offset offset) {
		final Set<Receipt> receipts = new HashSet<Receipt>(owned.values());
		// Puts every owned receipt in one page: the SDK can report revoked SKUs and further pages,
		// while here none are revoked, more is always false and the offset is only echoed back.
		return answer(requestId -> o -> o.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(requestId,
				PurchaseUpdatesResponse.PurchaseUpdatesRequestStatus.SUCCESSFUL, receipts, new HashSet<String>(), false, offset)));
	}
}
