package com.ali.watchmem.gcdetector;

import com.ali.watchmem.logger.WatchmemLogger;

/**
 * This class will use the feature of finalize method of java.
 * when finalize method is executed, it means the object has been recycled by GC.
 * Then, we send a GC signal through {@link GCSignalSender}.
 */
public class GCDetector {

    @Override
    public void finalize() throws Throwable {
        // super.finalize runs first; the signal is sent only when the collector finalizes this
        // object.
        super.finalize();

        WatchmemLogger.i("GCDetector", System.currentTimeMillis()+"");

        // This runs on the finalizer thread, so the work is handed to the watchmem handler.
        GCSignalSender.sendGCSignal();
    }
}
