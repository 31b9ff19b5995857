/*
 * Process-wide static state: applicationurl and applicationicon lists, position,
 * applicationurl_string.
 */
package com.ads.made;

import java.util.ArrayList;

public class MainA {
	public static ArrayList<String> applicationurl;
	public static ArrayList<String> applicationicon;
	public static int position;
	public static String applicationurl_string;
}
