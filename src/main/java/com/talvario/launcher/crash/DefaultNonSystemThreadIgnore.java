/*
 * Tells the crash reporter which uncaught exceptions to drop, judged only by the thread they came
 * from. A thread is ignored when its name is empty, equals an entry in ignoreList, contains a
 * match for any regex in ignoreRegexList, or it is a daemon; otherwise the crash is reported. The
 * lists are static and public, so other code can add entries before a crash arrives.
 */
package com.talvario.launcher.crash;

import android.text.TextUtils;

import com.alibaba.motu.crashreporter.ignores.UncaughtExceptionIgnore;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 描述:捕获特定规则的线程,过滤掉线程池里面创建的线程
 */
public class DefaultNonSystemThreadIgnore implements UncaughtExceptionIgnore {

    public static String NON_NAME_THREAD = "Thread-\\d+";

    public static String AsyncTask_THREAD = "AsyncTask #\\d+";

    public static String PriorityAsyncTask_THREAD = "PriorityAsyncTask #\\d+";

    public static String pool_thread_THREAD = "pool-\\d+-thread-\\d+";

    public static String busi_threadpool_THREAD = "busi_threadpool-\\d+";

    public static String priority_thread_pool_THREAD = "priority-thread-pool-\\d+";

    /**
     * Exact thread names, compared with equals, whereas ignoreRegexList holds patterns.
     */
    public static List<String> ignoreList;
    public static List<String> ignoreRegexList;

    static {
        ignoreRegexList = new ArrayList<String>();
        ignoreList = new ArrayList<String>();
        ignoreList.add("firebase-iid-executor");
        ignoreRegexList.add(NON_NAME_THREAD);
        ignoreRegexList.add(PriorityAsyncTask_THREAD);
        ignoreRegexList.add(busi_threadpool_THREAD);
        ignoreRegexList.add(pool_thread_THREAD);
        ignoreRegexList.add(AsyncTask_THREAD);
        ignoreRegexList.add(priority_thread_pool_THREAD);
    }

    @Override
    public String getName() {
        return "DefaultNonSystemThreadIgnore";
    }

    @Override
    public boolean uncaughtExceptionIgnore(Thread t, Throwable ex) {
        try {
            String threadName = t.getName();
            if (TextUtils.isEmpty(threadName)) {
                return true;//如果线程名字为空,过滤掉
            }

            if (ignoreList.contains(threadName)) {//匹配ignoreList的线程,过滤掉
                return true;
            }

            // find() matches anywhere in the name, so a name like worker-pool-3-thread-7 also
            // matches the pool pattern; each pattern is compiled again on every call.
            for (int i = 0; i < ignoreRegexList.size(); i++) {//匹配ignoreRegexList线程,过滤掉
                // A pattern that fails to compile is skipped rather than ending the loop, so the
                // remaining patterns are still tried.
                try {
                    Pattern p = Pattern.compile(ignoreRegexList.get(i));
                    if (p.matcher(threadName).find()) {
                        return true;
                    }
                } catch (Throwable e) {
                    //ignore
                }
            }
            // The daemon check runs last, so a daemon thread with a matching name has already been
            // ignored by the name checks.
            if (t.isDaemon()) {
                return true;//是否是守护线程,过滤掉
            }
        } catch (Throwable ignored) {
            //ignore
        }
        // Any exception thrown while checking also ends up here, so the crash is reported rather
        // than ignored.
        return false;
    }
}
