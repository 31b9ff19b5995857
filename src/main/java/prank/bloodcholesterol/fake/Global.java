/*
 * Initializes the shared image loader at application start and holds static helpers and app-wide
 * mutable state. randInt draws an inclusive random integer and isNetworkConnected checks the
 * active network. The static fields are read and written directly by the activities, for example
 * MainE resets sameurl and Result reads male_female.
 */
package prank.bloodcholesterol.fake;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Random;

public class Global extends Application{
	@Override
	public void onCreate() {
		super.onCreate();
		// The shared ImageLoader has to be initialized before MainE calls displayImage on it.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
	public static int randInt(int min, int max){
		Random rand = new Random();
		// Inclusive at both ends: randInt(150, 200) calls nextInt(51), giving 0..50, then adds 150
		// for 150..200; max below min makes the bound non-positive and nextInt throws
		// IllegalArgumentException.
		int randomNum = rand.nextInt((max - min) + 1) + min;
		 
		return randomNum;
	}
	public static boolean isNetworkConnected(Context mContext) 
	{
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// A network that is still connecting counts as connected; no active network returns null
		// and gives false.
		if(activeNetwork != null && activeNetwork.isConnectedOrConnecting())
		{
		    return true;
		}
		else
		{
			return false;
		}
	}
		public static int height ;
		public static int width;
		public static String exit = "http://ads-network.example/api/getNetWork.php?Account_Id=8&Account_Type=exit";
		public static String slash = "http://ads-network.example/api/getNetWork.php?Account_Id=8&Account_Type=ticktostart";
		public static String appicon = "";
		public static String link = "market://details?id=";
		
		/**
		 * MainE.onCreate overwrites this with the app's own store URI before get_data compares
		 * against it.
		 */
		public static String sameurl = "market://details?id=";
		
		
		public static int w=0;
		public static int h=0;
		public static  int num1 = 0;
		public static String[] blood = {"O+", "A+", "B+", "AB+", "O-", "A-", "B-", "AB-"};
		/**
		 * Result picks its value range from this field: 1, 2, or any other value.
		 */
		public static int male_female = 0;
		public static int age = 0;
		
		public static String more_url = "https://play.google.com/store/apps/developer?id=Example+Developer";
}
