// Stand-in for Google Analytics v4 (com.google.android.gms.analytics), which no registry serves
// (play-services-analytics-impl): only the members the app calls. Nothing is sent anywhere.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public Tracker newTracker(int configResId) { return new Tracker(); }

    public Tracker newTracker(String trackingId) { return new Tracker(); }

    public void reportActivityStart(Activity activity) { }

    public void reportActivityStop(Activity activity) { }
}
