/*
 * Fires a one-shot HTTP POST at a tracking URL with a caller-supplied User-Agent. It ignores the
 * response and swallows any failure, so callers get no signal whether the hit landed.
 */
package com.pelvozo.android.sdk;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class AdTracking {
	
	public static void invokeTrackingUrl(int timeout, String trackingUrl, String userAgent)
	{
		HttpClient client = null;
		try
		{
			HttpParams httpParameters = new BasicHttpParams();
			// timeout is in seconds and serves as both the connect and the read timeout; for
			// example 5 becomes 5000 ms.
			int timeoutConnection = timeout * 1000;
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutConnection);
			
			client = new DefaultHttpClient(httpParameters);
			HttpPost httpPost = new HttpPost(trackingUrl);
			httpPost.setHeader("User-Agent", userAgent);
			httpPost.setHeader("Connection", "close");
			client.execute(httpPost);
		}
		catch (Exception exc)
		{
		}
		finally
		{
			if (client != null)
				client.getConnectionManager().shutdown();
		}
	}

}
