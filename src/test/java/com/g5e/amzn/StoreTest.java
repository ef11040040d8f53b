/*
 * Drives the game's Amazon store against the in-memory PurchasingManager, whose answers land only
 * when the main looper runs, which is what idle does. Each test builds a fresh activity and
 * destroys it afterwards. Results are checked through the Request objects and through the
 * KissNative lines logged for each state change.
 */
package com.g5e.amzn;

import static com.g5e.GamesTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.amazon.inapp.purchasing.Item;
import com.amazon.inapp.purchasing.Offset;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.amazon.inapp.purchasing.Receipt;
import com.g5e.KDNativeContext;
import com.g5e.KDNativeError;
import com.g5e.KDNativeStore;
import com.g5e.royaltrouble.android.amzn.GameActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	final ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
	final KDNativeStore.Provider store = game.get().g5.store;

	@After
	public void destroy() {
		game.destroy();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	KDNativeStore.Product product(String sku) {
		PurchasingManager.addItem(new Item(sku, sku + " title", "", "$1"));
		// The first lookup only starts an item-data request and throws KD_EAGAIN (5); after idle,
		// the same call returns the product.
		assertEquals(5, assertThrows(KDNativeError.class, () -> store.GetProduct(sku)).error);
		idle();
		return store.GetProduct(sku);
	}

	KDNativeStore.Request buy(KDNativeStore.Product product) {
		KDNativeStore.Request request = store.BeginPurchase(product);
		idle();
		return request;
	}

	@Test
	public void getProduct() {
		KDNativeStore.Product gems = product("gems");
		assertEquals("gems title $1", gems.GetLocalizedTitle() + " " + gems.GetLocalizedPrice());
		// An unknown SKU throws at first too; once the answer marks it unavailable, it throws
		// KD_ENOENT (24).
		assertThrows(KDNativeError.class, () -> store.GetProduct("none"));
		idle();
		assertEquals(24, assertThrows(KDNativeError.class, () -> store.GetProduct("none")).error);
	}

	@Test
	public void purchase() {
		KDNativeStore.Product sword = product("sword");
		// Unpaid, the purchase fails with the error text Purchase canceled; paid, it yields a
		// receipt; a third purchase of the now owned SKU reads state 1.
		PurchasingManager.setPaid(false);
		assertEquals("Purchase canceled", buy(sword).GetLocalizedError());
		PurchasingManager.setPaid(true);
		String receipt = buy(sword).GetReceipt();
		assertTrue(receipt, receipt.matches("\\{\"sandbox\":true,\"userId\":\"local-user\",\"productId\":\"sword\",\"purchaseToken\":\"[-0-9a-f]{36}\"}"));
		assertEquals(1, buy(sword).GetState());
		// The states must appear in order: 3 canceled, 0 with a receipt, then 1 with the error
		// Failure.
		assertTrue(logs("KissNative").matches("(?s).*sword 3 null Purchase canceled\n.*sword 0 \\{.*sword 1 null Failure.*"));
	}

	@Test
	public void restore() {
		PurchasingManager.setPaid(true);
		buy(product("r1"));
		buy(product("r2"));
		logs("KissNative");
		KDNativeStore.Request request = store.RestorePurchases();
		idle();
		assertEquals(2, request.GetState());
		// The lookaheads accept r1 and r2 in either order, since the restored receipts come from a
		// HashSet; the last line must be state 2 with null product, receipt and error.
		assertTrue(logs("KissNative").matches("(?s)(?=.*r1 2 \\{)(?=.*r2 2 \\{).*null 2 null null\n"));
	}

	@Test
	public void restoreSkipsRevokedPagesOnAndUnlocksFull() {
		// Feeds a hand-made page straight to the store under a registered request id, with one of
		// its two receipts revoked and more set to true.
		KDStore.RequestImpl request = new KDStore.RequestImpl(null);
		((KDStore) store).m_Requests.put("page1", request);
		((KDStore) store).onPurchaseUpdatesResponse(new PurchaseUpdatesResponse("page1", PurchaseUpdatesResponse.PurchaseUpdatesRequestStatus.SUCCESSFUL,
				Set.of(new Receipt("kept", "t1"), new Receipt("gone", "t2")), Set.of("gone"), true, Offset.BEGINNING));
		// The page's entry is gone at once, yet the request stays -1 until the looper runs and
		// then reads 2, with only the kept SKU logged.
		assertFalse(((KDStore) store).m_Requests.containsKey("page1"));
		assertEquals(-1, request.GetState());
		idle();
		assertEquals(2, request.GetState());
		String log = logs("KissNative");
		assertTrue(log.contains("kept 2") && !log.contains("gone"));

		// A store for an activity whose package ends in .full must report that package's unlock
		// SKU as restored, with state 2.
		new KDStore(new KDNativeContext(Robolectric.buildActivity(Full.class).setup().get())).RestorePurchases();
		idle();
		assertTrue(logs("KissNative").contains("com.g5e.royaltrouble.android.amzn.full.unlock 2"));
	}

	public static class Full extends Activity {
		@Override
		public String getPackageName() {
			return "com.g5e.royaltrouble.android.amzn.full";
		}
	}

	@Test
	public void appLinkAndTitle() {
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.g5e.royaltrouble.android.amzn", store.GetAppLink());
		assertEquals("Amazon Appstore", store.GetTitle());
	}
}
