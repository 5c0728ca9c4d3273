package cx.grapho.melarossa;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;

public class EasyTracker {

    /**
     *   Returns a new <code>EasyTracker</code> that reports activity start and stop
     *   to Google Analytics.
     */
    public static EasyTracker getInstance(Object activity) {
    	return new EasyTracker();
    }

	public void activityStart(Object activity) {
		GoogleAnalytics.getInstance((Context) activity).reportActivityStart((Activity) activity);
	}
	
	public void activityStop(Object activity) {
		GoogleAnalytics.getInstance((Context) activity).reportActivityStop((Activity) activity);
	}
}
