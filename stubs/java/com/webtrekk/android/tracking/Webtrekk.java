// Stand-in for the Webtrekk analytics library (com.webtrekk.android.tracking), which no registry
// serves: only the static calls the oldest screens make. Nothing is sent anywhere.
package com.webtrekk.android.tracking;

import android.app.Activity;
import java.util.Map;

public class Webtrekk {

    public static void activityStart(Activity activity) {
    }

    public static void activityStop(Activity activity) {
    }

    public static void trackPage(String pageName, Map<String, String> parameters) {
    }
}
