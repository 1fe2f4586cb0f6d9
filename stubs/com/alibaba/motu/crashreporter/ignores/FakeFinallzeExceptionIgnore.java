// Stand-in for the maker's crash reporter SDK (not served): ignores finalizer watchdog timeouts.
package com.alibaba.motu.crashreporter.ignores;

import java.util.concurrent.TimeoutException;

public class FakeFinallzeExceptionIgnore implements UncaughtExceptionIgnore {
    public String getName() { return "FakeFinallzeExceptionIgnore"; }

    public boolean uncaughtExceptionIgnore(Thread t, Throwable ex) {
        return t != null && "FinalizerWatchdogDaemon".equals(t.getName()) && ex instanceof TimeoutException;
    }
}
