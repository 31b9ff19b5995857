/*
 * Start screen: it stores the display size and the chosen sex in Global, then opens MainActivity.
 * Back opens MainE instead and closes this screen.
 */
package prank.bloodcholesterol.fake;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import com.ads.made.MainE;

public class Slash extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.slash);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Width and height are stored each time the screen is created, before either button can
		// start the scanner.
		Global.width = metrics.widthPixels;
		Global.height = metrics.heightPixels;

		male = (Button) findViewById(R.id.male);
		female = (Button) findViewById(R.id.female);
		male.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				start_scanner(1);
			}
		});
		female.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				start_scanner(2);
			}
		});
	}

	/**
	 * Global.male_female is set before startActivity, so the value is already in place when
	 * MainActivity starts; 1 is male and 2 is female.
	 */
	private void start_scanner(int male_female) {
		Global.male_female = male_female;
		startActivity(new Intent(Slash.this, MainActivity.class));
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(Slash.this, MainE.class));
		// finish() after starting MainE keeps this screen from staying beneath it.
		finish();
	}

	Button male, female;
}
