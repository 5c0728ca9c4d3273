// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), which no registry serves: only
// the members the app calls. There is no Google Play driver here: scheduling starts nothing.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
