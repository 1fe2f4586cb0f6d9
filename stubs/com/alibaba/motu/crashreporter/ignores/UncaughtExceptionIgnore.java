// Stand-in for the maker's crash reporter SDK (not served): decides that a crash is not reported.
package com.alibaba.motu.crashreporter.ignores;

public interface UncaughtExceptionIgnore {
    String getName();
    boolean uncaughtExceptionIgnore(Thread thread, Throwable throwable);
}
