// Stand-in for Firebase JobDispatcher (not served): runs a job now by starting its service.
package com.firebase.jobdispatcher;

import android.content.Intent;

public class FirebaseJobDispatcher {
    static final String EXTRA_TAG = "jobdispatcher.tag";
    public static final int SCHEDULE_RESULT_SUCCESS = 0;
    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /** Schedules the job (obfuscated mustSchedule); with no constraints it runs at once. */
    public int a(Job job) {
        driver.context.startService(new Intent(driver.context, job.service).putExtra(EXTRA_TAG, job.tag));
        return SCHEDULE_RESULT_SUCCESS;
    }
}
