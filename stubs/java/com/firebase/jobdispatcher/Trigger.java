// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), which no registry serves: only
// the members the app calls. There is no Google Play driver here: scheduling starts nothing.
package com.firebase.jobdispatcher;

public final class Trigger {
    private Trigger() { }

    public static JobTrigger executionWindow(int windowStart, int windowEnd) { return new JobTrigger(); }

    public static final class JobTrigger {
        JobTrigger() { }
    }
}
