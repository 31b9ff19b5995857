/*
 * Robolectric tests for Slash. They check that the manifest's launcher intent opens Slash with
 * Male and Female buttons and records the screen width. They also check that Female stores 2 in
 * Global.male_female and opens MainActivity, and that Back opens MainE and finishes.
 */
package prank.bloodcholesterol.fake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.ads.made.MainE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlashTest {
	@Test
	public void launcherOpensStartScreen() {
		Context app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage resolves the launcher activity from the manifest, so this
		// checks the manifest entry as well as the screen.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Slash.class.getName(), launch.getComponent().getClassName());
		Slash slash = Robolectric.buildActivity(Slash.class, launch).setup().get();
		assertEquals("Male", ((Button) slash.findViewById(R.id.male)).getText().toString());
		assertEquals("Female", ((Button) slash.findViewById(R.id.female)).getText().toString());
		// Global.width must equal the display width once onCreate has run.
		assertEquals(app.getResources().getDisplayMetrics().widthPixels, Global.width);
	}

	@Test
	public void femaleOpensScanner() {
		Slash slash = Robolectric.setupActivity(Slash.class);
		slash.findViewById(R.id.female).performClick();
		assertEquals(2, Global.male_female);
		assertEquals(MainActivity.class.getName(), shadowOf(slash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backOpensExitScreen() {
		Slash slash = Robolectric.setupActivity(Slash.class);
		// Calling onBackPressed directly skips key dispatch but runs the same override.
		slash.onBackPressed();
		assertEquals(MainE.class.getName(), shadowOf(slash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(slash.isFinishing());
	}
}
