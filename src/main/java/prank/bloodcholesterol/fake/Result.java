/*
 * Shows a random cholesterol figure whose range depends on Global.male_female and lets the user
 * share it as plain text. It also loads a native banner when online, or collapses it when offline,
 * and passes pause, resume and destroy on to the banner.
 */
package prank.bloodcholesterol.fake;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class Result extends Activity{
	
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.result);


		try 
		{
			if(Global.isNetworkConnected(getApplicationContext()))
			{
            	adView = (NativeExpressAdView) this.findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequest);
			}
			else
			{
				adView = (NativeExpressAdView) this.findViewById(R.id.adView);
				adView.getLayoutParams().height = 0;
			}
		}
        catch (Exception e) 
        {
		}
		
		
		result = (TextView) this.findViewById(R.id.result);
		share = (TextView) this.findViewById(R.id.share);
		
		// Ranges are inclusive: 1 gives 200..239, 2 gives 150..200, and any other value, including
		// the default 0, gives 150..210.
		if(Global.male_female == 1)
		{
			result.setText(""+Global.randInt(200, 239));
		}
		else if(Global.male_female == 2)
		{
			result.setText(""+Global.randInt(150, 200));
		}
		else 
		{
			result.setText(""+Global.randInt(150, 210));
		}
		
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The text reads the number currently on screen, so the shared value always
				// matches the displayed one.
				String share = "\tMy Blood cholesterol is : "+result.getText()+"\n"
						+"Fool Your Frineds with this Amazing More fake Scanner App. Just Click on link.\n"
						+"https://play.google.com/store/apps/developer?id=Example+Developer";
				Intent sharingIntent = new Intent(Intent.ACTION_SEND); 
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,share);
				// The chooser makes the system show the app picker on every share, even if a
				// default handler is set.
				startActivity(Intent.createChooser(sharingIntent, "Share image using"));
			}
		});
		
	}
	private NativeExpressAdView adView;
	@Override
    public void onPause() {
        // adView stays null if onCreate threw before assigning it, so each lifecycle call checks
        // first.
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
        super.onDestroy();
    }

	TextView result, share;
}
