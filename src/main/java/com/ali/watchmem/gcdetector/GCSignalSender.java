package com.ali.watchmem.gcdetector;

import com.ali.watchmem.core.WatchmemManager;
import com.ali.watchmem.global.Global;

/**
 * It is assistant class of {@link GCDetector} for posting the GC signal to the watchmem handler.
 */
public class GCSignalSender {

    public static InnerRunnable gcTask;

    static {
        gcTask = new InnerRunnable();
    }

    public static void sendGCSignal() {


        // The same runnable is posted every time, so a burst of signals can share one
        // removeCallbacks.
        Global.instance().handler().post(gcTask);
    }

    public static class InnerRunnable implements Runnable {

        private InnerRunnable() {
        }

        @Override
        public void run() {
            // Drops any copies still queued so that a burst of signals leads to a single gc()
            // call.
            Global.instance().handler().removeCallbacks(gcTask);

            WatchmemManager.instance().gc();
        }
    }

}
