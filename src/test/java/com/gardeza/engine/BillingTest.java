/*
 * Checks the Google Play billing that the game's activity creates, against the in-memory
 * BillingController. Results must reach KissNative.BuyResult as purchased, cancelled or error, and
 * a restore must report items bought earlier.
 */
package com.gardeza.engine;

import static com.g5e.GamesTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solvedex.heartwild.android.GameActivity;

import net.robotmedia.billing.BillingController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	final AndroidBilling billing = Robolectric.buildActivity(GameActivity.class).setup().get().billing;

	@Test
	public void buyAndAvailability() {
		BillingController.setPaid(false);
		billing.buy("x");
		assertTrue(logs("KissNative").contains("BuyResult x cancelled"));
		// An empty item id is answered as unavailable and is expected to log error.
		billing.buy("");
		assertTrue(logs("KissNative").contains("BuyResult  error"));
		BillingController.setPaid(true);
		billing.buy("y");
		assertTrue(logs("KissNative").contains("BuyResult y purchased"));
		assertEquals(1, billing.available());
		// An activity built without Google Play leaves billing null.
		assertNull(Robolectric.buildActivity(com.g5e.royaltrouble.android.amzn.GameActivity.class).setup().destroy().get().billing);
	}

	@Test
	public void restoreReportsOwnedItems() {
		BillingController.setPaid(true);
		billing.buy("z");
		// Drops the purchase's own log lines so that only the restore can match.
		logs("KissNative");
		billing.restore();
		assertTrue(logs("KissNative").contains("BuyResult z purchased"));
	}
}
