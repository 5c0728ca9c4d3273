/*
 * Reports activity start and stop to GoogleAnalytics; callers must pass an Activity, since each
 * call casts its argument to both Context and Activity.
 */
package cx.grapho.melarossa.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;

public class EasyTracker {

    /**
     * Returns a new instance on each call and ignores its argument.
     */
    public static EasyTracker getInstance(Object context) {
        return new EasyTracker();
    }

    public void activityStart(Object context) {
        GoogleAnalytics.getInstance((Context) context).reportActivityStart((Activity) context);
    }

    public void activityStop(Object context) {
        GoogleAnalytics.getInstance((Context) context).reportActivityStop((Activity) context);
    }

}
