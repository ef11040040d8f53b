/*
 * Connects the Amazon in-app purchasing library to KDNativeStore.Provider. The constructor
 * registers a broadcast receiver and this observer, then asks for the user id. Product lookups,
 * purchases and restores each start an asynchronous library request. The observer callbacks then
 * fill m_Products, or find the RequestImpl saved under the library's request id, set its state and
 * pass it to context.onRequestStateChanged. The user id and sandbox flag come from callbacks and
 * go into every receipt string, so receipts built before those callbacks arrive carry null or
 * false.
 */
package com.g5e.amzn;

import android.content.IntentFilter;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.Item;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.Offset;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.amazon.inapp.purchasing.Receipt;
import com.amazon.inapp.purchasing.ResponseReceiver;
import com.g5e.KDNativeError;
import com.g5e.KDNativeStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class KDStore
		extends BasePurchasingObserver
		implements KDNativeStore.Provider {

	/**
	 * Receives the library's NOTIFY broadcasts; registered in the constructor and unregistered in
	 * Close.
	 */
	final ResponseReceiver   m_ResponseReceiver   = new ResponseReceiver();

	/**
	 * SKUs with an item data request in flight, so repeated GetProduct calls for one SKU send a
	 * single request.
	 */
	final Set<String>        m_ProductRequests    = new HashSet<String>();
	/**
	 * A key mapped to null means the store reported the SKU unavailable, which GetProduct treats
	 * differently from a missing key.
	 */
	final Map<String,ProductImpl> m_Products      = new HashMap<String,ProductImpl>();
	/**
	 * Keyed by the library's request id so callbacks find the object handed to the caller; the
	 * only removal is when a restore moves to its next page.
	 */
	final Map<String,RequestImpl> m_Requests      = new HashMap<String,RequestImpl>();
	private boolean          m_IsSandboxMode;
	private String           m_UserID;

	private final KDNativeStore.Context context;

	public KDStore(KDNativeStore.Context context) {
		super(context.getNative().getActivity());
		this.context = context;

		// The receiver and observer are registered before the user id request, whose answer
		// arrives later in onGetUserIdResponse.
		context.getNative().getActivity().registerReceiver(m_ResponseReceiver, new IntentFilter("com.amazon.inapp.purchasing.NOTIFY"));
		PurchasingManager.registerObserver(this);
		PurchasingManager.initiateGetUserIdRequest();
	}

	public void Close() {
		context.getNative().getActivity().unregisterReceiver(m_ResponseReceiver);
	}

	public String GetAppLink() {
		return "http://www.amazon.com/gp/mas/dl/android?p=" + context.getNative().getActivity().getPackageName();
	}

	public String GetTitle() {
		return "Amazon Appstore";
	}

	/**
	 * For an uncached SKU this sends an item data request and throws 5, so callers must retry
	 * after onItemDataResponse. Example: two calls for "gem" before the response send one request
	 * and both throw 5; if the response lists "gem" as unavailable, later calls throw 24.
	 */
	public KDNativeStore.Product GetProduct(final String productID) {

		if (!m_Products.containsKey(productID)) {
			if (!m_ProductRequests.contains(productID)) {
				final Set<String> skus = new HashSet<String>();
				skus.add(productID);

				PurchasingManager.initiateItemDataRequest(skus);
				m_ProductRequests.add(productID);
			}
			throw new KDNativeError(5);
		}

		// a null entry marks a SKU the store reported as unavailable
		final KDNativeStore.Product result = m_Products.get(productID);
		if (result == null) {
			throw new KDNativeError(24);
		}
		return result;
	}

	public KDNativeStore.Request BeginPurchase(final KDNativeStore.Product product) {
		// The returned request stays in state -1 until onPurchaseResponse sets it.
		final String requestId = PurchasingManager.initiatePurchaseRequest(product.GetID());
		final RequestImpl request = new RequestImpl(product.GetID());
		m_Requests.put(requestId, request);
		return request;
	}

	public void FinishPurchase(final KDNativeStore.Request purchaseRequest, final boolean consumePurchase) {
	}

	public KDNativeStore.Request RestorePurchases() {
		// The returned request has no product id and gets its final state only after the last page
		// arrives.
		final String requestId = PurchasingManager.initiatePurchaseUpdatesRequest(Offset.BEGINNING);
		final RequestImpl request = new RequestImpl(null);
		m_Requests.put(requestId, request);
		return request;
	}

	@Override
	public void onItemDataResponse(final ItemDataResponse response) {
		// Each SKU, available or not, is cached and dropped from the pending set, so GetProduct
		// stops throwing 5 for it.
		for (final Map.Entry<String,Item> entry : response.getItemData().entrySet()) {
			final String productId = entry.getKey();
			m_Products.put(productId, new ProductImpl(entry.getValue()));

			m_ProductRequests.remove(productId);
		}

		for (final String productId : response.getUnavailableSkus()) {
			m_Products.put(productId, null);

			m_ProductRequests.remove(productId);
		}
 	}

	@Override
	public void onPurchaseResponse(final PurchaseResponse response) {
		final String requestId = response.getRequestId();
		// An id not started here gets a new request built from the receipt's SKU.
		if (!m_Requests.containsKey(requestId)) {
			m_Requests.put(requestId, new RequestImpl(response.getReceipt().getSku()));
		}
		final RequestImpl request = m_Requests.get(requestId);

		// SUCCESSFUL gives state 0 with the receipt string, ALREADY_ENTITLED gives state 1 with a
		// fixed message, and every other status gives state 3 with the localized
		// "purchase_canceled" text.
		switch (response.getPurchaseRequestStatus()) {
		case SUCCESSFUL:
			request.SetState(0, receiptToString(response.getReceipt()));
			break;
		case ALREADY_ENTITLED:
			request.SetState(1, "Failure to purchase since item is already owned");
			break;
		default:
			request.SetState(3, context.getString("purchase_canceled"));
			break;
		}

		context.onRequestStateChanged(request);
	}

	@Override
	public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse response) {

		final String requestId = response.getRequestId();
		if (!m_Requests.containsKey(requestId)) {
			m_Requests.put(requestId, new RequestImpl(null));
		}
		final RequestImpl request = m_Requests.get(requestId);

		switch (response.getPurchaseUpdatesRequestStatus()) {
		case SUCCESSFUL:
			final Set<String> revokedSkus = response.getRevokedSkus();
			// Each non-revoked receipt is reported as its own new request in state 2 before the
			// overall restore request is reported.
			for (final Receipt receipt : response.getReceipts()) {

				// Skip revoked SKU's
				if (revokedSkus.contains(receipt.getSku())) {
					continue;
				}

				final RequestImpl purchaseRequest = new RequestImpl(receipt.getSku());
				purchaseRequest.SetState(2, receiptToString(receipt));

				context.onRequestStateChanged(purchaseRequest);
			}

			// The same request is re-keyed under the next page's id so the following callback
			// finds it; until the last page it keeps its earlier state but is still reported
			// below.
			if (response.isMore()) {
				m_Requests.remove(requestId);
				m_Requests.put(PurchasingManager.initiatePurchaseUpdatesRequest(response.getOffset()), request);
			} else {
				request.SetState(2, null);
			}
			break;

		default:
			request.SetState(3, context.getString("purchase_canceled"));
			break;
		}

		// always restore the unlock purchase for the full version
		if (context.getNative().getActivity().getPackageName().endsWith(".amzn.full")) {
			final RequestImpl purchaseRequest = new RequestImpl(context.getNative().getActivity().getPackageName() + ".unlock");
			purchaseRequest.SetState(2, null);
			context.onRequestStateChanged(purchaseRequest);
		}

		context.onRequestStateChanged(request);
	}

	@Override
	public void onGetUserIdResponse(final GetUserIdResponse response) {
		m_UserID = response.getUserId();
	}

	@Override
	public void onSdkAvailable(final boolean isSandboxMode) {
		m_IsSandboxMode = isSandboxMode;
	}

	/**
	 * Example: sandbox true, user "u1", SKU "gem", token "t" give
	 * {"sandbox":true,"userId":"u1","productId":"gem","purchaseToken":"t"}; before the user id
	 * arrives the field reads "null".
	 */
	String receiptToString(final Receipt receipt) {
		return receipt == null ?
			null
		:	String.format(
				"{\"sandbox\":%s,\"userId\":\"%s\",\"productId\":\"%s\",\"purchaseToken\":\"%s\"}",
				String.valueOf(m_IsSandboxMode),
				m_UserID,
				receipt.getSku(),
				receipt.getPurchaseToken()
			)
		;
	}

	/**
	 * Wraps a library Item; every getter reads straight from it.
	 */
	static class ProductImpl
			extends KDNativeStore.Product {

		final Item m_item;

		ProductImpl(Item item) {
			m_item = item;
		}

		@Override
		public Object GetNativeObject() {
			return m_item;
		}

		public String GetID() {
			return m_item.getSku();
		}

		public String GetLocalizedTitle() {
			return m_item.getTitle();
		}

		public String GetLocalizedDescription() {
			return m_item.getDescription();
		}

		public String GetLocalizedPrice() {
			return m_item.getPrice();
		}
	}

	static class RequestImpl
			extends KDNativeStore.Request {

		// holds the receipt in states 0 and 2, otherwise the error text
		private String m_error = null;
		/**
		 * Stays -1 until the first SetState call.
		 */
		private int m_state = -1;
		final String m_productId;

		RequestImpl(final String productId) {
			m_productId = productId;
		}

		@Override
		public Object GetNativeObject() {
			// Returns the same string as GetReceipt or GetLocalizedError.
			return m_error;
		}

		final void SetState(final int state, final String error) {
			m_state = state;
			m_error = error;
		}

		public String GetProductID() {
			return m_productId;
		}

		public String GetReceipt() {
			// Only states 0 and 2 expose m_error as a receipt; GetLocalizedError returns the field
			// whatever the state.
			return m_state == 0 || m_state == 2 ?
				m_error
			:	null
			;
		}

		public int GetState() {
			return m_state;
		}

		public String GetLocalizedError() {
			return m_error;
		}
	}

}
