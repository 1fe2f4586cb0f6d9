/*
 * Runs statistics-reporting tasks on one background thread or inline on the caller, as
 * StatMonitor4Phenix.isReporterAsyncEnable() decides.
 */
package com.taobao.phenix.compat;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 统一的线程池管理
 *
 */
public class ThreadPoolExecutorFactory {
    /**
     * A single thread with an unbounded queue runs tasks one at a time in submission order. With
     * core timeout on, it exits after 30 s idle and is recreated on the next submit.
     */
    private static ThreadPoolExecutor statExecutor = new ThreadPoolExecutor(
            1, 1, 30, TimeUnit.SECONDS,
            new LinkedBlockingDeque<Runnable>(),
            new ThreadPoolExecutorFactory.Factory("phenix-stat"));

    static {
        statExecutor.allowCoreThreadTimeOut(true);
    }

    public static void report(final Runnable task) {
        if (StatMonitor4Phenix.isReporterAsyncEnable()) {
            try {
                // Any Throwable from submit is swallowed, and the task is then dropped.
                statExecutor.submit(task);
            } catch (Throwable e) {
                /* DO_NOTHING */
            }
        } else {
            task.run();
        }

    }

    public static class Factory implements ThreadFactory {

        public AtomicInteger seq = new AtomicInteger(0);

        public String      name;

        public Factory(String name) {
            this.name = name;
        }

        public Thread newThread(Runnable r) {
            // The thread name is the prefix plus a counter starting at 1, e.g. "phenix-stat1".
            Thread thread = new Thread(r, name + "" + seq.incrementAndGet());
            thread.setPriority(Thread.NORM_PRIORITY);
            return thread;
        }
    }
}
