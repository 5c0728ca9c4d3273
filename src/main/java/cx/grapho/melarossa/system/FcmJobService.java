/*
 * Logs its start and returns false from both callbacks, so each job counts as finished at once and
 * is not rescheduled when stopped.
 */
package cx.grapho.melarossa.system;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import cx.grapho.melarossa.util.APP;

public class FcmJobService extends JobService {
    private static final String TAG = "DEBUG";
    
    @Override
    public boolean onStartJob(JobParameters jobParams) {
        APP.logInf(TAG, "FcmJobService.onStartJob()");

        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
