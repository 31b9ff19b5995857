/*
 * Shows an exit screen with two buttons and a grid of app icons read from a remote JSON list;
 * tapping an icon opens its link. onCreate wires the buttons and, only when a network is present,
 * builds the image options and starts get_data. get_data refills the shared static lists
 * MainA.applicationurl and MainA.applicationicon off the UI thread, and its onPostExecute calls
 * set_data1, which binds final_adpater to them. Icons and links are looked up by the same
 * position, so both lists must keep the same length and order. options must be set before get_data
 * starts, because getView hands it to the image loader.
 */
package com.ads.made;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prank.bloodcholesterol.fake.Global;
import prank.bloodcholesterol.fake.R;
import prank.bloodcholesterol.fake.Slash;

public class MainE extends Activity {
	
	Button closeButton, noButton;
	final_adpater exitADPATER;
	String icon;
	String link;
	GridView mainGrid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a0xml);
		try
		{
			
			// Sets this app's own store URI, which get_data compares each listed link against so
			// it can swap this app's own entry for Global.link and Global.appicon.
			Global.sameurl = "market://details?id=" + getPackageName();
			closeButton = (Button) findViewById(R.id.closebutton);
			noButton = (Button) findViewById(R.id.nobutton);
			closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					finish();
				}
			});
			noButton.setOnClickListener(new View.OnClickListener() {
				@SuppressLint("InlinedApi")
				@Override
				public void onClick(View arg0) {
					Intent Exit = new Intent(getApplicationContext(), Slash.class);
					// setFlags replaces any flags the intent already had, and addFlags then adds
					// CLEAR_TOP on top of CLEAR_TASK.
					Exit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					Exit.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(Exit);
					finish();
				}
			});
		}
		catch(Exception e)
		{
			// If wiring the buttons throws, onCreate returns before any fetch starts, so the grid
			// never gets an adapter.
			return;
		}
		try
		{
			if(Global.isNetworkConnected(getApplicationContext()))
			{
				// Lifts all StrictMode thread checks on the UI thread for the rest of the
				// process's use of that thread.
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
				
				options = new DisplayImageOptions.Builder()  
				.showImageOnLoading(R.drawable.ic_stub)  
				.showImageForEmptyUri(R.drawable.ic_empty)  
				.showImageOnFail(R.drawable.ic_error)  
				.cacheInMemory(true)  
				.cacheOnDisk(true)  
				.considerExifParams(true)  
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
				// Runs only when connected; offline, a toast is shown and no adapter is ever set.
				new get_data().execute();
				
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Please Cheack Your Internet Connection !!!", Toast.LENGTH_SHORT).show();
			}
		}
		catch(Exception e)
		{
			
		}
		
		
	}
	/**
	 * Called from onPostExecute on the UI thread once the lists are filled; any exception here
	 * leaves the grid without an adapter.
	 */
	private void set_data1() {
		try
		{
			mainGrid = (GridView) findViewById(R.id.mainGrid);
			exitADPATER = new final_adpater(MainA.applicationicon);
			mainGrid.setAdapter(exitADPATER);
		}
		catch(Exception e)
		{
			
		}
	}
	
	/**
	 * Its count comes from the list passed in, while getView reads icons from
	 * MainA.applicationicon and links from MainA.applicationurl, so it relies on being built from
	 * that same icon list.
	 */
	public class final_adpater extends BaseAdapter 
	{
		private ArrayList<String> arraylist;
		
		public final_adpater(ArrayList<String> cat) {
			this.arraylist = cat;
		}
		@Override
		public int getCount() {
			return this.arraylist.size();
		}
		@Override
		public Object getItem(int position) {
			return null;
		}
		@Override
		public long getItemId(int position) {
			return 0;
		}
		@SuppressLint({ "ViewHolder", "InflateParams" })
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			try
			{
				LayoutInflater vi;
				vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// A new row is inflated on every call and convertView is ignored, so each cell
				// gets its own loader callbacks and click listener.
				v = vi.inflate(R.layout.a0item, null); 
				
				
				ImageView imgView = (ImageView) v.findViewById(R.id.appicon);
				// Icons are square at Global.width / 2.1; with a width of 1080 that is (int)
				// 514.28 = 514 pixels per side.
				imgView.getLayoutParams().width = (int) (Global.width / 2.1);
				imgView.getLayoutParams().height = (int) (Global.width / 2.1);
				
				final ProgressBar pBAR = (ProgressBar) v.findViewById(R.id.pb);
				
				ImageLoader.getInstance().displayImage(MainA.applicationicon.get(position), imgView, options, new SimpleImageLoadingListener() 
	            {
	                @Override
	                public void onLoadingStarted(String imageUri, View view) 
	                {
	                	pBAR.setProgress(0);
	                	pBAR.setVisibility(View.VISIBLE);
	                }
	                @Override
	                public void onLoadingFailed(String imageUri, View view, FailReason failReason) 
	                {
	                	pBAR.setVisibility(View.GONE);
	                }
	                @Override
	                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) 
	                {
	                	pBAR.setVisibility(View.GONE);
	                }
	            }, 
	            new ImageLoadingProgressListener() 
	            {
	                @Override
	                public void onProgressUpdate(String imageUri, View view, int current, int total) 
	                {
	                	// Converts bytes read into a percentage: 512 of 2048 gives round(25.0) =
	                	// 25.
	                	pBAR.setProgress(Math.round(100.0f * current / total));
	                	
	                }
	            });
				
				// The position is boxed as an Integer tag so the click listener can read it back
				// from the clicked view.
				v.setTag(position);
				
				v.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View v) 
					{
						try
						{
							// Integer.hashCode returns the int value itself, so this recovers the
							// tapped position, which is kept in MainA.position as shared state.
							MainA.position = v.getTag().hashCode(); 
							MainA.applicationurl_string = MainA.applicationurl.get(MainA.position);
							Intent ads_intent = new Intent(Intent.ACTION_VIEW,Uri.parse(MainA.applicationurl_string));
							try 
							{
							    startActivity(ads_intent);
							} 
							catch (ActivityNotFoundException e) 
							{
						        // Only a missing handler for the URI gets a message; any other
						        // error is dropped by the outer catch.
						        Toast.makeText(MainE.this, "You don't have Google Play installed OR Internet connection",  Toast.LENGTH_LONG).show();
						    }
						
						}
						catch(Exception e)
						{
							
						}
					}
				});
				
			}
			catch(Exception e)
			{
				
			}
			return v;
		}
	}
	
	public class get_data extends AsyncTask<String, String, String> 
	{
		
		final String TAG = "AsyncTaskParseJson.java";

		JSONArray jsonARRAY = null;
		
		protected void onPreExecute() 
		{
		}

		@Override
		protected String doInBackground(String... arg0) 
		{
			try 
			{	
				/********************* Get Json Object ***********************/
				MainA.applicationurl = new ArrayList<String>();
				MainA.applicationicon = new ArrayList<String>();

				JSONObject jobject = new MainG().fromjson(Global.exit);
				
				jsonARRAY = jobject.getJSONArray("Applications");
				
				for (int i = 0; i < jsonARRAY.length(); i++) 
				{

					JSONObject c = jsonARRAY.getJSONObject(i);
					// Case-insensitive match against this app's own store URI; a match adds
					// Global.link and Global.appicon in place of the listed values, so each array
					// element still adds exactly one entry to each list.
					if(Global.sameurl.equalsIgnoreCase(c.getString("ap_link")))
					{
						MainA.applicationurl.add(Global.link);
						MainA.applicationicon.add(Global.appicon);
					}
					else
					{
						MainA.applicationurl.add(c.getString("ap_link"));
						MainA.applicationicon.add(c.getString("ap_icon"));
					}
				}
			} 
			catch (JSONException e) 
			{
				// Only JSONException is caught; the loop stops at the first bad entry, leaving the
				// entries before it in both lists.
				e.printStackTrace();
			}
			// The returned value is not used by onPostExecute.
			return null;

		}
		@Override
		protected void onPostExecute(String strFromDoInBg) 
		{
			try
			{
				// onPostExecute runs on the UI thread, so setting the adapter here is allowed.
				set_data1();
			}
			catch(Exception e)
			{
				
			}
		}
	}
	
	/**
	 * Built in onCreate only when online; it sets the stub, empty and error placeholders, memory
	 * and disk caching and RGB_565 decoding for every icon.
	 */
	DisplayImageOptions options;
	
}
