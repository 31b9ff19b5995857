/*
 * Starts whichever activity the manifest marks as launcher, then prints its class, its title and
 * the text of every TextView to standard output. It asserts nothing beyond starting without an
 * exception.
 */
package prank.bloodcholesterol.fake;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start, as Android does it on a phone: the manifest's launcher activity, under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException if the launcher class is not an Activity.
		Class<? extends Activity> first = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(first, launch).setup().get();
		System.out.println("Started " + screen.getClass().getName() + " (" + screen.getTitle() + ")");
		print(screen.getWindow().getDecorView());
	}

	/**
	 * Walks the view tree depth first. Buttons are TextViews, so their labels print too; other
	 * leaf views print nothing.
	 */
	private static void print(View view) {
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
