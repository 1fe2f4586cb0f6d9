/*
 * Job service whose two methods a and b both return false, and a also writes a debug log line.
 */
package com.valrinor.talvario.message;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class HsJobService extends JobService {
    @Override
    public boolean a(JobParameters job) {
        Log.d("MyJobService", "Performing long running task in scheduled job");
        return false;
    }

    @Override
    public boolean b(JobParameters job) {
        return false;
    }
}
