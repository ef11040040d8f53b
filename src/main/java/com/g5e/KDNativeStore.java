/*
 * Declares the two-way contract with the native side: the native side calls a Provider, the
 * Provider calls back through a Context, and Product and Request wrap one store item and one store
 * operation. A request's state reaches the native side through Context.onRequestStateChanged.
 */
package com.g5e;

/**
 * The store as the game's native side sees it.
 */
public class KDNativeStore {

	/**
	 * The calls the native side makes on the store.
	 */
	public interface Provider {
		void Close();
		String GetAppLink();
		String GetTitle();
		Product GetProduct(String productID);
		Request BeginPurchase(Product product);
		void FinishPurchase(Request purchaseRequest, boolean consumePurchase);
		Request RestorePurchases();
	}

	/**
	 * What a store reaches of the app and of the native side.
	 */
	public interface Context {
		KDNativeContext getNative();
		String getString(String name);
		void onRequestStateChanged(Request request);
	}

	public static abstract class Product {
		public abstract Object GetNativeObject();
		public abstract String GetID();
		public abstract String GetLocalizedTitle();
		public abstract String GetLocalizedDescription();
		public abstract String GetLocalizedPrice();
	}

	public static abstract class Request {
		public abstract Object GetNativeObject();
		public abstract String GetProductID();
		public abstract String GetReceipt();
		/**
		 * In the store tests a request reads -1 until answered, then 0 when bought, 1 when failed,
		 * 2 when restored and 3 when canceled.
		 */
		public abstract int GetState();
		public abstract String GetLocalizedError();
	}
}
