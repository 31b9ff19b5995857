/*
 * Robolectric tests for MainActivity, the scanner screen that is held down on lin1. Touches go
 * straight to lin1 at point (10,10), and the main looper's clock is advanced by hand to drive the
 * timed steps. The tests cover the date and time labels, the banner height online and offline,
 * lifting early, and holding until Result opens. They also check which MediaPlayer instances reach
 * the END state.
 */
package prank.bloodcholesterol.fake;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
	@Before
	public void knowSounds() {
		// Every sound source reports a 60-second length, so ShadowMediaPlayer has media info to
		// prepare and play it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	private static String text(MainActivity scanner, int id) {
		return ((TextView) scanner.findViewById(id)).getText().toString();
	}

	private static void touch(MainActivity scanner, int action) {
		long now = SystemClock.uptimeMillis();
		scanner.findViewById(R.id.lin1).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
	}

	@Test
	public void opensWithDateTimeAndBanner() {
		Date now = new Date();
		MainActivity scanner = Robolectric.setupActivity(MainActivity.class);
		// The expected strings come from a Date taken just before setup, so both must fall within
		// the same minute.
		assertEquals(new SimpleDateFormat("d/MM").format(now), text(scanner, R.id.date));
		assertEquals(new SimpleDateFormat("hh:mm").format(now), text(scanner, R.id.watch));
		assertTrue(scanner.findViewById(R.id.adView).getLayoutParams().height > 0);
	}

	@Test
	public void offlineCollapsesBanner() {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		MainActivity scanner = Robolectric.setupActivity(MainActivity.class);
		assertEquals(0, scanner.findViewById(R.id.adView).getLayoutParams().height);
	}

	@Test
	public void liftingEarlyResets() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity scanner = controller.get();
		touch(scanner, MotionEvent.ACTION_DOWN);
		// After 600 ms of holding, the start sound is playing and blood_group has counted above 1.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
		MediaPlayer lifted = scanner.startMediaPlayer;
		assertTrue(lifted.isPlaying());
		assertTrue(Integer.parseInt(text(scanner, R.id.blood_group)) > 1);
		touch(scanner, MotionEvent.ACTION_UP);
		// Lifting resets blood_group to 00, keeps the screen open and releases the player that was
		// playing.
		assertEquals("00", text(scanner, R.id.blood_group));
		assertFalse(scanner.isFinishing());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(lifted).getState());
		// Destroying the screen must release both the current startMediaPlayer and endMediaPlayer.
		controller.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(scanner.startMediaPlayer).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(scanner.endMediaPlayer).getState());
	}

	@Test
	public void holdingFiveRepeatsOpensResult() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity scanner = controller.get();
		touch(scanner, MotionEvent.ACTION_DOWN);
		MediaPlayer scanning = scanner.startMediaPlayer;
		// Each step advances 300 ms and ticks animation_scanning by hand, so its repeats follow
		// the looper clock; 50 steps cap the wait at 15 s.
		for (int step = 0; step < 50 && !scanner.isFinishing(); step++) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
			scanner.animation_scanning.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
		}
		assertTrue(scanner.isFinishing());
		assertTrue(scanner.endMediaPlayer.isPlaying());
		assertEquals(Result.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(scanning).getState());
		controller.destroy();
		// The end sound outlives the screen: it keeps playing after destroy and is released only
		// when its completion listener runs.
		assertTrue(scanner.endMediaPlayer.isPlaying());
		shadowOf(scanner.endMediaPlayer).invokeCompletionListener();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(scanner.endMediaPlayer).getState());
	}
}
