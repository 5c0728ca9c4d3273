// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), which no registry serves: only
// the members the app calls. There is no Google Play driver here: scheduling starts nothing.
package com.firebase.jobdispatcher;

public final class FirebaseJobDispatcher {
    public static final int SCHEDULE_RESULT_SUCCESS = 0;
    public static final int SCHEDULE_RESULT_NO_DRIVER_AVAILABLE = 2;

    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) { this.driver = driver; }

    public Job.Builder newJobBuilder() { return new Job.Builder(); }

    public int schedule(Job job) { return SCHEDULE_RESULT_NO_DRIVER_AVAILABLE; }

    public void mustSchedule(Job job) { }
}
