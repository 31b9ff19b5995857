/*
 * Robolectric tests for Result, which shows a number in R.id.result and shares it. resultFor sets
 * Global.male_female before setting up the screen, because the expected range depends on it.
 */
package prank.bloodcholesterol.fake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
	private static int resultFor(int male_female) {
		Global.male_female = male_female;
		Result result = Robolectric.setupActivity(Result.class);
		return Integer.parseInt(((TextView) result.findViewById(R.id.result)).getText().toString());
	}

	@Test
	public void numberIsInTheRangeOfTheChosenSex() {
		int male = resultFor(1), female = resultFor(2), neither = resultFor(0);
		// Inclusive ranges: 200 to 239 for 1, 150 to 200 for 2, and 150 to 210 for any other
		// value, such as 0.
		assertTrue(male + " for male", male >= 200 && male <= 239);
		assertTrue(female + " for female", female >= 150 && female <= 200);
		assertTrue(neither + " for neither", neither >= 150 && neither <= 210);
	}

	@Test
	public void shareOffersTheNumberThroughAChooser() {
		// This test does not set Global.male_female, so it runs with whatever value the static
		// field already holds.
		Result result = Robolectric.setupActivity(Result.class);
		result.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(result).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, and that intent's EXTRA_TEXT
		// must contain the number shown.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String number = ((TextView) result.findViewById(R.id.result)).getText().toString();
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("My Blood cholesterol is : " + number));
	}
}
