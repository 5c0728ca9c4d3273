// Stand-in for the banner view of the pelvozo ad SDK (com.pelvozo.android.sdk.AdView), the one
// class of that SDK not in the tree and served by no registry. There is no ad network here: a
// plain, empty view that logs what it is told.
package com.pelvozo.android.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public enum LogLevel { Debug, Info, Error }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void logEvent(String message, LogLevel level) {
        Log.d("AdView", level + ": " + message);
    }
}
