/*
 * Static helpers over the default SharedPreferences and the connectivity service. They provide
 * plain string storage, a thirty-second throttle that tells callers when configuration should be
 * reloaded, and a check for a usable network connection.
 */
package com.pelvozo.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import java.util.Date;

public class Utility {

	/**
	 * Save a String in the default preferences
	 */
	public static void savePreferenceString(Context context, String key, String value)
	{
		SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(context);  
		Editor editor = prefs.edit();  
		editor.putString(key, value);  
		editor.commit();  
	}

	/**
	 * Get a String from the default preferences
	 */
	public static String getPreferenceString(Context context, String key)
	{
		SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(context);  
		// Missing keys yield an empty string rather than null.
		return prefs.getString(key, "");		
	}

	private static void saveTimestamp(Context context, long timestamp)
	{
		SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(context);  
		Editor editor = prefs.edit();  
		editor.putLong("prf_timestamp", timestamp);  
		editor.commit();        
	}

	private static Long getTimestamp(Context context)
	{
		SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getLong("prf_timestamp", -1);
	}
	
	/**
	 * Thirty seconds: 1000 × 30 = 30,000 ms.
	 */
	private static final long timeToCache = 1000 * 30;
	
	public static boolean reloadConfiguration(Context context)
	{
		boolean isToBeRefreshed = false;
		
		Date now = new Date();
		long lastLoadInMilliseconds = getTimestamp(context);
		// With a last load at 100,000 ms, a call at 120,000 returns false and one at 130,001
		// returns true; the first call ever sees -1 and returns true.
		if (lastLoadInMilliseconds == -1 || now.getTime() > (lastLoadInMilliseconds + timeToCache))
		{
			// Saving before returning true means the call that gets true starts a new
			// thirty-second window, and later calls inside it return false.
			saveTimestamp(context, now.getTime());
			isToBeRefreshed = true;
		}
		
		return isToBeRefreshed;
	}
	
	public static boolean isConnectionAvailable(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		
		if (ni == null)
		{
			return false;
		}
		
		if (!ni.isConnected()) 
		{
			return false;
		}
		
		if (!ni.isAvailable())
		{
			return false;
		}
		
		return true;
	}
	
}
