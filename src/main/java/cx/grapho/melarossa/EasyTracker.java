package cx.grapho.melarossa;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;

public class EasyTracker {

    /**
     *   Returns a new <code>EasyTracker</code> that reports activity start and stop
     *   to Google Analytics.
     */
    public static EasyTracker getInstance(Object altroActivity) {
    	return new EasyTracker();
    }

	public void activityStart(Object altroActivity) {
		GoogleAnalytics.getInstance((Context) altroActivity).reportActivityStart((Activity) altroActivity);
	}
	
	public void activityStop(Object altroActivity) {
		GoogleAnalytics.getInstance((Context) altroActivity).reportActivityStop((Activity) altroActivity);
	}
}
