/*
 * Connects the engine's AndroidBilling to Google Play in-app billing through the robotmedia
 * BillingController. The constructor configures the controller, registers an observer and starts a
 * support check, so it must finish before buy or restore are used. buy and restore only send
 * requests. The observer's callbacks later report each outcome through buyResult as "purchased",
 * "cancelled" or "error".
 */
package com.gardeza.engine;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.BillingRequest;
import net.robotmedia.billing.helper.AbstractBillingObserver;
import net.robotmedia.billing.model.Transaction;

public class GoogleplayBilling extends AndroidBilling {

	/**
	 * Registered with BillingController in the constructor, this observer turns billing events
	 * into buyResult calls.
	 */
	AbstractBillingObserver billingObserver;
	
	public GoogleplayBilling(KissEngineActivity activity) {
		super(activity);
		
		BillingController.setDebug(true);
		// The configuration is set before the observer is registered and before any request is
		// sent.
		BillingController.setConfiguration( new BillingController.IConfiguration() {
	        
			@Override
	        public byte[] getObfuscationSalt() {
	        	byte[] SALT = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	        	return SALT;
	        }
	        
	        @Override
	        public String getPublicKey() {
	            return "your public key here"; 
	        }
	    } );

		billingObserver = new AbstractBillingObserver(this.activity) 
		{
	        public void onBillingChecked(boolean supported)
	        {
	            Kiss.Log("onBillingChecked: %d", supported?1:0);
	        }

	        public void onSubscriptionChecked(boolean supported)
	        {
	            Kiss.Log("onSubscriptionChecked: %d", supported?1:0);
	        }

	        public void onPurchaseStateChanged(String itemId, Transaction.PurchaseState state)
	        {
	            Kiss.Log("onPurchaseStateChanged(%s, %s)", itemId, state.toString());
	            // Any state other than PURCHASED or CANCELLED is reported as "error".
	            switch( state )
	            {
	                case PURCHASED:
	                	buyResult(itemId, "purchased");
	                    break;

	                case CANCELLED:
	                	buyResult(itemId, "cancelled");
	                    break;
	                    
	                default:
	                	buyResult(itemId, "error");
	                	break;
	            }
	        }

	        public void onRequestPurchaseResponse(String itemId, BillingRequest.ResponseCode response)
	        {
	            Kiss.Log("onRequestPurchaseResponse(%s, %s)", itemId, response.toString());
	            // RESULT_OK sends no result here, because the final outcome arrives later through
	            // onPurchaseStateChanged.
	            switch( response )
	            {
	                case RESULT_OK:
	                	break;
	                case RESULT_USER_CANCELED:
	                	buyResult(itemId, "cancelled");
	                	break;
	                default:
	                	buyResult(itemId, "error");
	                	break;
	            }
	        }

	        public void onTransactionsRestoreFailed()
	        {
	        	// A failed restore has no item id, so a fixed placeholder id carries the error
	        	// instead.
	        	buyResult("<restore error>", "error");
	        }
	    };
	    
	    BillingController.registerObserver(billingObserver);

	    
	    // The answer to this check is only logged, by onBillingChecked.
	    BillingController.checkBillingSupported(activity);

	}

	public void buy(String itemId) {
		Kiss.Log("Google Play buy: %s", itemId);
	    BillingController.requestPurchase(activity, itemId);
	}

	/**
	 * Does nothing, because all setup happens in the constructor.
	 */
	public void onStart() {
		
	}

	public void restore() {
		Kiss.Log("Google Play restore");
	    BillingController.restoreTransactions(activity);
	}
	
	public int  available()
	{
		// Runs a fresh support check and returns 1 only when the status is SUPPORTED. Any other
		// status gives 0.
		return BillingController.checkBillingSupported(activity) == BillingController.BillingStatus.SUPPORTED ? 1 : 0;
	}

}
