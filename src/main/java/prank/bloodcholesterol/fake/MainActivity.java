/*
 * Runs a touch-driven simulated scan: pressing the layout starts a repeating bar animation, a
 * sound and a climbing number, and after enough repeats it opens Result, shows an interstitial and
 * finishes. It also displays the current time and date, loads a native banner when online and
 * keeps an interstitial ready. Fields carry state between callbacks: stop_text tells the number
 * animator whether a finger is down, counter counts animation repeats, and scanning_result marks a
 * finished scan so ACTION_UP leaves the number alone. The start player is released and recreated
 * after each stop, since a stopped player needs preparing again before it can replay.
 */
package prank.bloodcholesterol.fake;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends Activity {
	
	@SuppressLint("SimpleDateFormat")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bloodsugar);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		// Closing an interstitial starts a new load, so the next showInterstitial can find one
		// ready.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadInterstitial();
			}
		});


        try 
        {
        	if(Global.isNetworkConnected(getApplicationContext()))
			{
            	adView = (NativeExpressAdView) this.findViewById(R.id.adView);
				// Marks the banner request as child-directed.
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequest);
			}
			else
			{
				adView = (NativeExpressAdView) this.findViewById(R.id.adView);
				// Offline, the banner is collapsed to zero height instead of loading.
				adView.getLayoutParams().height = 0;
			}
		}
        catch (Exception e) 
        {
		}

		loadInterstitial();

		startMediaPlayer = new MediaPlayer();
		endMediaPlayer = new MediaPlayer();
		// init_animation releases the two players just created and replaces them with ones built
		// from raw resources, so it must come after they are constructed.
		init_animation();


		linView = (LinearLayout) findViewById(R.id.lin1);
        bar_view = (ImageView) findViewById(R.id.barview);
        
        blood_group = (TextView) findViewById(R.id.blood_group);
        blood_group_dummy = (TextView) findViewById(R.id.blood_group_dummy);
        
        blood_group.setText("00");


		watch = (TextView) findViewById(R.id.watch);
		date = (TextView) findViewById(R.id.date);
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat month_format = new SimpleDateFormat("MM");

		day = cal.get(Calendar.DATE);
		this.month = month_format.format(cal.getTime());
		year = (String) DateFormat.format("yy", new Date());

		hour_12 = cal.get(Calendar.HOUR);
		minute = cal.get(Calendar.MINUTE);
		// Day is unpadded and month is two digits from "MM", so 7 March shows as 7/03.
		final_date = day + "/" + this.month;
		date.setText(final_date);


		// Calendar.HOUR runs 0..11; a 0 pads to "00" and is then shown as 12, so 12:05 reads
		// "12:05" and 9:07 reads "09:07".
		if (hour_12 < 10) {
			hour_string_12 = "0" + cal.get(Calendar.HOUR);
			if (hour_string_12.equalsIgnoreCase("00"))
			{
				hour_string_12 = "12";
			}
		} else {
			hour_string_12 = "" + cal.get(Calendar.HOUR);
		}

		if (minute < 10) {
			minute_string = "0" + cal.get(Calendar.MINUTE);
		} else {
			minute_string = "" + cal.get(Calendar.MINUTE);
		}

		String currentDateandTime = hour_string_12 + ":" + minute_string;
		watch.setText(currentDateandTime);

		linView.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
					case MotionEvent.ACTION_DOWN:
						// finger is on the screen
						blood_group.setText("00");
						// Starting the animation triggers onAnimationStart, which resets counter
						// and starts the number animator.
						bar_view.setAnimation(animation_scanning);
						bar_view.startAnimation(animation_scanning);
						startMediaPlayer.start();
						// While true, the number animator shows its running value instead of 0.
						stop_text = true;
						break;
					case MotionEvent.ACTION_UP:
						// After a completed scan the shown number is kept once; otherwise lifting
						// the finger resets the display to "00".
						if (scanning_result) {
							scanning_result = false;
						} else {
							blood_group.setText("00");
						}
						// finger is off the screen
						bar_view.clearAnimation();
						startMediaPlayer.stop();
						// A stopped player cannot start again without preparing, so it is released
						// and rebuilt from the resource for the next press.
						startMediaPlayer.release();
						startMediaPlayer = MediaPlayer.create(getApplicationContext(), start_tu_tu_tu);
						stop_text = false;
						break;
					default:
						break;
				}
				// Returning true consumes the gesture, which is what keeps ACTION_UP coming to
				// this listener.
				return true;
			}
		});
		animation_scanning.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				counter=0;
				// Counts from 1 to 200 over 6000 ms, shown only while a finger is down.
				animateTextView(1, 200, blood_group);
			}
			@SuppressLint("NewApi")
			@Override
			public void onAnimationRepeat(Animation animation) {
				try
				{
					counter++;
                	// The scan completes on the fifth repeat; how long a repeat takes is set by
                	// R.anim.down.
                	if(counter >= 5)
                	{
                		scanning_result = true;
                		endMediaPlayer.start();
                		startMediaPlayer.stop();
                		startMediaPlayer.release();
            			startMediaPlayer = MediaPlayer.create(getApplicationContext(), start_tu_tu_tu);
                		
                		Intent i = new Intent(MainActivity.this, Result.class);
                        startActivity(i);
						// Called after startActivity so the ad, if loaded, appears over Result; if
						// none is loaded it only requests one.
						showInterstitial();
                        finish();
                	}
        				
                  
        		} 
            	catch (Exception e) 
            	{
            		Toast.makeText(getApplicationContext(), "catch", Toast.LENGTH_SHORT).show();
            	}
                
			}
			 
			@Override
			public void onAnimationEnd(Animation animation) {

			}
		});
	}
	
	private void init_animation()
    {
    	animation_scanning =  AnimationUtils.loadAnimation(this, R.anim.down);
    	startMediaPlayer.release();
    	startMediaPlayer = MediaPlayer.create(getApplicationContext(), start_tu_tu_tu);
		endMediaPlayer.release();
		endMediaPlayer = MediaPlayer.create(getApplicationContext(), end_tunk);
    	
    }
	TextView blood_group, watch, date;
	LinearLayout linView;
	TextView blood_group_dummy;
	int hour_12 , minute;
	String year, month,final_date, hour_string_12 = null, minute_string = null, am_pm = null;
	ValueAnimator  valueAnimator;
	
    @SuppressLint("NewApi")
	public void animateTextView(int initialValue, int finalValue, final TextView textView) {
        
    	try{
    		valueAnimator = ValueAnimator.ofInt(initialValue, finalValue);
            valueAnimator.setDuration(6000);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                	// With no finger down the text shows "0" on every update while the animator
                	// keeps running.
                	if(!stop_text)
                	{
                		textView.setText("0");
                	}
                	else
                	{
                		 textView.setText(animation.getAnimatedValue().toString());
                	}
                   
                }
            });
            valueAnimator.start();
    	}
    	catch(Exception e)
    	{
    		
    	}
       
    }
    
    private NativeExpressAdView adView;
    Animation animation_scanning = null;
    ImageView bar_view;
	int day, counter;
	int start_tu_tu_tu = R.raw.start_tu_tu_tu;
	int end_tunk = R.raw.end_tunk;
	MediaPlayer startMediaPlayer;
	MediaPlayer endMediaPlayer;
	
    boolean scanning_result = false, stop_text=false;
    

	@Override
    public void onPause() {
        if (adView != null) 
        {
            adView.pause();
        }
        super.onPause();
    }
 
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) 
        {
        	adView.resume();
        }
    }
 
    @Override
    public void onDestroy() {
        if (adView != null) 
        {
        	adView.destroy();
        }
        // If the end sound is still playing, release waits for its completion so the sound is not
        // cut off; otherwise the player is released at once.
        startMediaPlayer.release();
        if (endMediaPlayer.isPlaying())
        {
        	endMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        		@Override
        		public void onCompletion(MediaPlayer mp) {
        			mp.release();
        		}
        	});
        }
        else
        {
        	endMediaPlayer.release();
        }
        super.onDestroy();
    }

	InterstitialAd mInterstitialAd;
	private void showInterstitial() {
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	private void loadInterstitial() {
		// A new request is made only when no ad is loaded, so repeated calls from onAdClosed and
		// showInterstitial don't replace a ready ad.
		if (!mInterstitialAd.isLoaded())
		{
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			mInterstitialAd.loadAd(adRequest);
    	}
    }

}
