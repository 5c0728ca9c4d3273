/*
 * Reverse-geocodes locations on a background thread and caches the first matching address, plus
 * the raw coordinates, in CacheManager under fixed location keys that expire after ten minutes. A
 * failure for one location is logged through the AdView at debug level, and processing moves on to
 * the next.
 */
package com.pelvozo.android.sdk;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import java.util.List;

public class GeocoderTask extends AsyncTask<Location, Void, Long> {
	
	Geocoder geocoder;
	AdView mAdView;
	CacheManager cacheManager;
	
	public static final int CACHE_KEY_DURATION = 10 * 1000 * 60;

	public GeocoderTask(AdView adView, CacheManager cacheMngr)
	{
		mAdView = adView;
		cacheManager = cacheMngr;
		geocoder = new Geocoder(mAdView.getContext());
	}
	
	@Override
	protected void onPreExecute()
	{

	}
	
	@Override
	protected Long doInBackground(Location... params)
	{
		long updated = 0;
		// Later locations overwrite the keys written by earlier ones, so the cache ends up
		// describing the last location that returned an address.
		for (Location location : params) {
			try {
				List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
				
	            if ( !addresses.isEmpty() )
	            {
	                Address a = addresses.get(0);
	                // Each setString commits on its own, so the eight keys are stored one after
	                // another rather than as a single batch.
	                cacheManager.setString("prf_cache_location_key", a.toString(), GeocoderTask.CACHE_KEY_DURATION);
	                cacheManager.setString("prf_cache_location_key_longitude", Double.toString(location.getLongitude()), GeocoderTask.CACHE_KEY_DURATION);
	                cacheManager.setString("prf_cache_location_key_latitude", Double.toString(location.getLatitude()), GeocoderTask.CACHE_KEY_DURATION);
	                cacheManager.setString("prf_cache_location_key_country", a.getCountryName(), GeocoderTask.CACHE_KEY_DURATION);
	                cacheManager.setString("prf_cache_location_key_city", a.getLocality(), GeocoderTask.CACHE_KEY_DURATION);
	                cacheManager.setString("prf_cache_location_key_province", a.getSubAdminArea(), GeocoderTask.CACHE_KEY_DURATION);
	                cacheManager.setString("prf_cache_location_key_zip", a.getPostalCode(), GeocoderTask.CACHE_KEY_DURATION);
	                cacheManager.setString("prf_cache_location_key_region", a.getAdminArea(), GeocoderTask.CACHE_KEY_DURATION);
	            }
			}
			catch (Throwable et) {
				mAdView.logEvent("GeocoderTask.doInBackground: " + et.getLocalizedMessage(), AdView.LogLevel.Debug);
			}
			// Counted whether geocoding succeeded, returned nothing or threw, so the result is
			// simply the number of locations given.
			updated++;
		}
		
		return new Long(updated);
	}	

}
