/*
 * Stand-in for the Android Market billing library, which no registry here serves. It answers
 * unpaid: a purchase is cancelled by the user unless a test's own setPaid(true) makes it paid.
 */
package net.robotmedia.billing;

import android.content.Context;

import net.robotmedia.billing.helper.AbstractBillingObserver;
import net.robotmedia.billing.model.Transaction;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BillingController {

	public enum BillingStatus { SUPPORTED }

	public interface IConfiguration {
		byte[] getObfuscationSalt();
		String getPublicKey();
	}

	static final List<AbstractBillingObserver> observers = new ArrayList<AbstractBillingObserver>();
	static final Set<String> owned = new LinkedHashSet<String>();
	static boolean paid;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/**
	 * This call and setConfiguration do nothing here; the library turns on logging and keeps the
	 * key to check signatures.
	 */
	public static void setDebug(boolean debug) {
	}

	public static void setConfiguration(IConfiguration configuration) {
	}

	public static void registerObserver(AbstractBillingObserver observer) {
		observers.add(observer);
	}

	/**
	 * Always SUPPORTED and told to observers at once, where the library asks the Market service.
	 */
	public static BillingStatus checkBillingSupported(Context context) {
		for (AbstractBillingObserver observer : observers) {
			observer.onBillingChecked(true);
		}
		return BillingStatus.SUPPORTED;
	}

	/**
	 * Answers synchronously, with no purchase screen.
	 */
	public static void requestPurchase(Context context, String itemId) {
		final BillingRequest.ResponseCode response = itemId.isEmpty() ? BillingRequest.ResponseCode.RESULT_ITEM_UNAVAILABLE
				: paid ? BillingRequest.ResponseCode.RESULT_OK : BillingRequest.ResponseCode.RESULT_USER_CANCELED;
		for (AbstractBillingObserver observer : observers) {
			observer.onRequestPurchaseResponse(itemId, response);
		}
		if (response == BillingRequest.ResponseCode.RESULT_OK) {
			owned.add(itemId);
			for (AbstractBillingObserver observer : observers) {
				observer.onPurchaseStateChanged(itemId, Transaction.PurchaseState.PURCHASED);
			}
		}
	}

	public static void restoreTransactions(Context context) {
		for (String itemId : owned) {
			for (AbstractBillingObserver observer : observers) {
				observer.onPurchaseStateChanged(itemId, Transaction.PurchaseState.PURCHASED);
			}
		}
	}
}
