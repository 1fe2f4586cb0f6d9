// Stand-in for Firebase JobDispatcher (not served): a service that runs a job when started.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    /** Starts the job (obfuscated onStartJob); true while work is still running. */
    public abstract boolean a(JobParameters job);

    /** Stops the job (obfuscated onStopJob); true to run it again later. */
    public abstract boolean b(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!a(new JobParameters(intent == null ? null : intent.getStringExtra(FirebaseJobDispatcher.EXTRA_TAG)))) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
