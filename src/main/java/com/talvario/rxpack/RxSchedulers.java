/*
 * Fire-and-forget helpers that run a Runnable on RxJava's IO scheduler, now or after a delay; no
 * Disposable is returned, so callers cannot cancel.
 */
package com.talvario.rxpack;

import androidx.annotation.NonNull;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxSchedulers {
    /*
     * 在 IO 线程异步执行
     */
    public static void runIO(@NonNull Runnable runnable) {
        Schedulers.io().scheduleDirect(runnable);
    }

    /*
     * 延迟执行方法
     */
    public static void runIO(@NonNull Runnable runnable, long delay, TimeUnit unit) {
        Schedulers.io().scheduleDirect(runnable, delay, unit);
    }
}
