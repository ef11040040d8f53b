/*
 * Runs one activity through its whole life as a JUnit test under Robolectric. The class comes from
 * the activity system property and must be an Activity. Logs go to standard output, and queued
 * main-looper work runs before pause, stop and destroy.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the activity named by -Dactivity under Robolectric, printing its log (see README). */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		ActivityController<? extends Activity> game = Robolectric.buildActivity(Class.forName(System.getProperty("activity")).asSubclass(Activity.class)).setup();
		shadowOf(Looper.getMainLooper()).idle();
		game.pause().stop().destroy();
	}
}
