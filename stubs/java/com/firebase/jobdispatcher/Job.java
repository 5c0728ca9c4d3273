// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), which no registry serves: only
// the members the app calls. There is no Google Play driver here: scheduling starts nothing.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public final class Job {
    private Job() { }

    public static final class Builder {
        Builder() { }

        public Builder setService(Class<? extends JobService> service) { return this; }

        public Builder setTag(String tag) { return this; }

        public Builder setRecurring(boolean recurring) { return this; }

        public Builder setLifetime(int lifetime) { return this; }

        public Builder setTrigger(Trigger.JobTrigger trigger) { return this; }

        public Builder setReplaceCurrent(boolean replace) { return this; }

        public Builder setRetryStrategy(RetryStrategy strategy) { return this; }

        public Builder setExtras(Bundle extras) { return this; }

        public Job build() { return new Job(); }
    }
}
