/*
 * Runs work on the main thread, either inline or through a shared main-looper Handler, and
 * schedules idle callbacks on the main message queue. getMainQueue tries the public getter on API
 * 23+ and falls back to reading the Looper field by reflection, returning null if both fail.
 */
package com.talvario.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;

/**
 * 主线程相关工具类扩展
 */
public class MainThreadUtils {

    public final static Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 主线程 Runnable 运行的工具方法
     */
    public static void runOnMainThread(@NonNull Runnable runnable, long delayMills) {
        // Runs inline only when already on the main thread with no delay; any positive delay is
        // posted, even from the main thread.
        if (isMainThread() && delayMills <= 0) {
            runnable.run();
        } else {
            mMainThreadHandler.postDelayed(runnable, delayMills);
        }
    }

    public static void runOnMainThread(@NonNull Runnable runnable) {
        runOnMainThread(runnable, 0);
    }

    /**
     * 线程空闲回调 IdleHandler
     */
    public static void runOnIdle(@NonNull MessageQueue.IdleHandler idleHandler) {

        MessageQueue messageQueue = getMainQueue();
        if (messageQueue != null) {
            messageQueue.addIdleHandler(idleHandler);
        } else {//IdleHandler 取不到，按延迟发消息处理
            //主动延迟消息
            runOnMainThread(idleHandler::queueIdle, 3000);
        }
    }

    @Nullable
    public static MessageQueue getMainQueue() {
        MessageQueue messageQueue = null;
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                // Errors from either lookup are printed and not thrown; a null result makes
                // runOnIdle use its delayed fallback.
                messageQueue = Looper.getMainLooper().getQueue();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (messageQueue == null) {
            try {
                Field field = Looper.class.getDeclaredField("mQueue");
                field.setAccessible(true);
                messageQueue = (MessageQueue) field.get(Looper.getMainLooper());
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return messageQueue;
    }

}
