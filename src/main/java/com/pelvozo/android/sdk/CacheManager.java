/*
 * Wraps the app's default SharedPreferences as a small expiring cache. Every setter writes the
 * value under its key and an absolute expiry time (now plus the given duration in milliseconds)
 * under a prefixed companion key. ContainsNotExpiredElement compares that stored expiry with the
 * current clock, while the getters read the raw value without checking expiry, so callers are
 * expected to test freshness first. The store is shared with anything else using the default
 * preferences.
 */
package com.pelvozo.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import java.util.Date;

public class CacheManager {
	
	/**
	 * Twenty minutes: 1 × 1000 × 60 × 20 = 1,200,000 ms, used by the two-argument setString.
	 */
	public static final int DEFAULT_CACHE_DURATION = 1 * 1000 * 60 * 20;
	/**
	 * The expiry for key "foo" lives under this prefix followed by "foo", next to the value
	 * itself.
	 */
	private static final String CACHE_DURATION_PREFIX = "CacheManager_Duration_";
    final SharedPreferences preferences;
    final Context context;

    public CacheManager (final Context context)
    {
    	this.context = context;
    	preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
    
    public boolean ContainsNotExpiredElement(final String key)
    {
		if (!preferences.contains(key))
		{
			return false;
		}
		
		Date now = new Date();
		long expirationTime = preferences.getLong(CACHE_DURATION_PREFIX + key, -1);
		// A missing expiry (the -1 default) counts as expired. The comparison is strict, so a
		// value stored at 1,000,000 ms for 1,200,000 ms is still fresh at exactly 2,200,000 and
		// stale from 2,200,001.
		if (expirationTime == -1 || now.getTime() > expirationTime)
		{
			return false;
		}
		
		return true;
    }
    
    /**
     * Returns -1 when the key is absent, which callers cannot tell apart from a stored -1; expiry
     * is not checked here.
     */
    public long getLong(final String key)
    {
    	return preferences.getLong(key, -1);
    }

    public void setLong(final String key, final long value, final long durationInMilliseconds)
    {
    	// Set the expiration date
		Date now = new Date();
		long expirationTime = now.getTime() + durationInMilliseconds;
		// Expiry and value go into the same editor and a single commit, so they are written
		// together.
		Editor editor = preferences.edit(); 
		editor.putLong(CACHE_DURATION_PREFIX + key, expirationTime);
    	
    	// Save the value
        editor.putLong(key, value);
        editor.commit();
    }    	
    
    public boolean getBoolean(final String key)
    {
    	return preferences.getBoolean(key, false);
    }

    public void setBoolean(final String key, final boolean value, final long durationInMilliseconds)
    {
    	// Set the expiration date
		Date now = new Date();
		long expirationTime = now.getTime() + durationInMilliseconds;
		Editor editor = preferences.edit(); 
		editor.putLong(CACHE_DURATION_PREFIX + key, expirationTime);
    	
    	// Save the value
        editor.putBoolean(key, value);
        editor.commit();
    }
    
    public float getFloat(final String key)
    {
    	// Defaults to 1.0 rather than zero when the key is absent.
    	return preferences.getFloat(key, 1.0f);
    }
    
    public void setFloat(final String key, final float value, final long durationInMilliseconds)
    {
    	// Set the expiration date
		Date now = new Date();
		long expirationTime = now.getTime() + durationInMilliseconds;
		Editor editor = preferences.edit();
		editor.putLong(CACHE_DURATION_PREFIX + key, expirationTime);
    	
    	// Save the value
        editor.putFloat(key, value);
        editor.commit();
    }
    
    public int getInt(final String key)
    {
    	return preferences.getInt(key, -1);
    }
    
    public void setInt(final String key, final int value, final long durationInMilliseconds)
    {
    	// Set the expiration date
		Date now = new Date();
		long expirationTime = now.getTime() + durationInMilliseconds;
		Editor editor = preferences.edit();
		editor.putLong(CACHE_DURATION_PREFIX + key, expirationTime);
    	
    	// Save the value
        editor.putInt(key, value);
        editor.commit();
    }
    
    public String getString(final String key)
    {
    	return preferences.getString(key, null);
    }

    public String getString(final String key, final String defaultValue)
    {
    	return preferences.getString(key, defaultValue);
    }
    
    public void setString(final String key, final String value)
    {
    	setString(key, value, DEFAULT_CACHE_DURATION);
    }
    
    public void setString(final String key, final String value, final long durationInMilliseconds)
    {
    	// Set the expiration date
		Date now = new Date();
		long expirationTime = now.getTime() + durationInMilliseconds;
		Editor editor = preferences.edit(); 
		editor.putLong(CACHE_DURATION_PREFIX + key, expirationTime);
    	
    	// Save the value
        editor.putString(key, value);
        editor.commit();
    }
    
}
