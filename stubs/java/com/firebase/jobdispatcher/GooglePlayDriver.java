// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), which no registry serves: only
// the members the app calls. There is no Google Play driver here: scheduling starts nothing.
package com.firebase.jobdispatcher;

import android.content.Context;

public final class GooglePlayDriver {
    public GooglePlayDriver(Context context) { }
}
