/*
 * Checks the apps under Robolectric: every game activity is created and destroyed, cross-promotion
 * reports reach the Kochava tracker only while XPromo's listeners are live, and the content
 * provider serves entries of the expansion file. logs, which the other tests use too, reads and
 * clears the captured log.
 */
package com.g5e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.g5e.royaltrouble.android.amzn.GameActivity;
import com.g5e.xpromo.XPromo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

	/** The lines logged under the tag since the last call. */
	public static String logs(String tag) {
		StringBuilder logs = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			logs.append(item.msg).append('\n');
		}
		// Resets the shadow log for every tag, so each call sees only what was logged since the
		// last call, under any tag.
		ShadowLog.reset();
		return logs.toString();
	}

	@Test
	public void everyActivityStartsAndEnds() {
		for (Class<? extends Activity> game : new Class[] { GameActivity.class, com.g5e.royaltrouble.android.amzn.RoyalTroubleActivity.class,
				com.g5e.royaltrouble.android.amzn.full.RoyalTroubleActivity.class, com.g5e.royaltrouble.amzn.RoyalTroubleActivity.class,
				com.g5e.royaltrouble.android.RoyalTroubleActivity.class, com.g5e.spiritwalkers.android.amzn.GameActivity.class,
				com.solvedex.heartwild.android.GameActivity.class, com.solvedex.royal.RoyalTroubleActivity.class,
				com.solvedex.spirit.SpiritWalkersActivity.class }) {
			// setup runs create, start, post-create, resume and visible, so each activity's whole
			// start-up and its teardown must not throw.
			Robolectric.buildActivity(game).setup().destroy();
		}
	}

	@Test
	public void crossPromotionReportsToKochava() {
		// The activity is paused before the reports, so startSession and endSession come ahead of
		// every event. The reports still arrive because only shutdown removes the listener.
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup().pause();
		XPromo.report(0, "level_up", new String[0]);
		// The expected log pins the mapping: a three-part inapp_purchase logs its third part
		// (0.99), a one-part one logs null, and level logs no event at all.
		XPromo.report(0, "inapp_purchase", new String[] { "sku", "1", "0.99" });
		XPromo.report(0, "inapp_purchase", new String[] { "sku" });
		XPromo.report(0, "level", new String[] { "2" });
		game.stop().destroy();
		// Must log nothing, which holds only if destroying the activity shut XPromo down and
		// emptied its list.
		XPromo.report(0, "after", new String[0]);
		assertEquals("enableDebug false\nsetErrorDebug false\nFeature stand-in\nstartSession\nendSession\n"
				+ "event level_up null\nevent inapp_purchase 0.99\nevent inapp_purchase null\n", logs("Kochava"));
	}

	@Test
	public void providerServesTheExpansionFile() throws Exception {
		ShadowEnvironment.addExternalDir("sdcard");
		Context game = RuntimeEnvironment.getApplication();
		// The file name expects the package manager to report versionCode 0; each entry holds its
		// own name as bytes, so the reads below can compare bytes directly.
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(game.getObbDir(), "main.0." + game.getPackageName() + ".obb")))) {
			for (String name : new String[] { "a.txt", "dir/b.png" }) {
				zip.putNextEntry(new ZipEntry(name));
				zip.write(name.getBytes());
			}
		}
		String base = "content://com.gardeza.engine.KissZipFileContentProvider/";
		for (String name : new String[] { "a.txt", "dir/b.png" }) {
			assertArrayEquals(name.getBytes(), game.getContentResolver().openInputStream(Uri.parse(base + name)).readAllBytes());
		}
		assertThrows(FileNotFoundException.class, () -> game.getContentResolver().openInputStream(Uri.parse(base + "c.txt")));
	}
}
