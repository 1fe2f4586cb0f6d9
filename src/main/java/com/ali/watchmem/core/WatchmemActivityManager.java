/*
 * Tracks the app's live activities and reacts to memory-level broadcasts. Lifecycle hooks call add
 * and remove, which post list changes to Global's handler. Low-memory notifications are posted
 * there too: each is first passed to every tracked activity that implements the matching listener
 * interface, then to onLowMemoryAction. At CRITICAL level, finishActivity moves to the main looper
 * and asks a fetcher to pick one wrapper. It finishes that activity and reports the tracked set to
 * the registered callback.
 */
package com.ali.watchmem.core;

import android.app.Activity;
import android.app.TabActivity;
import android.os.Handler;
import android.os.Looper;

import com.ali.watchmem.core.lowmem.IWatchmemActivityWrapperFetcher;
import com.ali.watchmem.data.WatchmemActivityWrapper;
import com.ali.watchmem.global.Global;
import com.ali.watchmem.logger.WatchmemLogger;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class WatchmemActivityManager implements INativeLowMemoryListener, IJavaLowMemoryListener {

    /**
     * Chooses which wrapper to finish; when none was set, the first finishActivity run fills it
     * with the default fetcher.
     */
    public IWatchmemActivityWrapperFetcher mWatchmemActivityWrapperFetcher;
    /**
     * Synchronized because the handler thread and the main-thread finish path both reach it; add
     * and remove change it only inside posted runnables.
     */
    public final List<WatchmemActivityWrapper> list = Collections.synchronizedList(new LinkedList<WatchmemActivityWrapper>());
    public ForceFinishActivityCallback callback;

    private WatchmemActivityManager() {
    }

    public static WatchmemActivityManager instance() {
        return Holder.INSTANCE;
    }

    @Override
    public void onNativeLowMemory(final WatchmemLevel level) {
        Global.instance().handler().post(new Runnable() {
            @Override
            public void run() {
                // Activities are told the level before the finish check, so each one hears of it
                // even when nothing is finished.
                for (WatchmemActivityWrapper wrapper : list) {
                    Activity activity = wrapper.getActivity();
                    if (activity instanceof INativeLowMemoryListener) {
                        ((INativeLowMemoryListener) activity).onNativeLowMemory(level);
                    }
                }
                onLowMemoryAction(level);
            }
        });

    }

    @Override
    public void onJavaLowMemory(final WatchmemLevel level) {
        Global.instance().handler().post(new Runnable() {
            @Override
            public void run() {
                for (WatchmemActivityWrapper wrapper : list) {
                    Activity activity = wrapper.getActivity();
                    if (activity instanceof IJavaLowMemoryListener) {
                        ((IJavaLowMemoryListener) activity).onJavaLowMemory(level);
                    }
                }
                onLowMemoryAction(level);
            }
        });

    }

    public void add(final Activity activity) {
        // Activities hosted inside a TabActivity are never tracked, so they can never be picked
        // for finishing.
        if (activity.getParent() instanceof TabActivity) {
            return;
        }

        Global.instance().handler().post(new Runnable() {
            @Override
            public void run() {
                WatchmemActivityWrapper wrapper = new WatchmemActivityWrapper(activity);
                list.add(wrapper);
                WatchmemLogger.i("WatchmemActivityManager", "add size:" + list.size());
            }
        });


    }

    public void remove(final Activity activity) {
        Global.instance().handler().post(new Runnable() {
            @Override
            public void run() {
                WatchmemActivityWrapper tmp = null;
                // Matches by identity; only the first wrapper holding this activity is removed,
                // and an untracked activity leaves the list unchanged.
                for (WatchmemActivityWrapper wrapper : list) {
                    if (wrapper.getActivity() == activity) {
                        tmp = wrapper;
                        break;
                    }
                }
                if (tmp != null) {
                    list.remove(tmp);
                }
                WatchmemLogger.i("WatchmemActivityManager", "remove size:" + list.size());
            }
        });

    }

    public final void onLowMemoryAction(final WatchmemLevel level) {
        // Only CRITICAL leads to finishing; NORMAL, HIGH and DANGEROUS stop once the listeners
        // have been told.
        if (level == WatchmemLevel.CRITICAL) {
            finishActivity();
        }
    }

    public final void finishActivity() {
        // Activity.finish is a UI-thread call, so this step is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mWatchmemActivityWrapperFetcher == null) {
                    mWatchmemActivityWrapperFetcher = new DefaultWatchmemActivityWrapperFetcher();
                }
                WatchmemActivityWrapper wrapper = mWatchmemActivityWrapperFetcher.getTargetActivityWrapper(list);
                if (wrapper != null) {
                    Activity activity = wrapper.getActivity();
                    // An activity that is already finishing is left alone and no callback fires,
                    // though it is still logged below.
                    if (!activity.isFinishing()) {
                        activity.finish();
                        if (WatchmemActivityManager.this.callback != null){
                            // The report starts with the chosen activity, then has one line per
                            // tracked wrapper whose activity is non-null; e.g. target T with
                            // tracked X and Y gives "T\nX\nY".
                            StringBuilder activityList = new StringBuilder(activity.toString());
                            for (WatchmemActivityWrapper wrapper1 : list){
                                if (wrapper1 != null){
                                    Activity activity1 = wrapper1.getActivity();
                                    if (activity1 != null){
                                        activityList.append("\n");
                                        activityList.append(activity1.toString());
                                    }
                                }
                            }
                            WatchmemActivityManager.this.callback.callback(activityList.toString());
                        }
                    }

                    WatchmemLogger.e("WatchmemActivityManager", activity.toString());
                }
            }
        });

    }


    public static class Holder {
        /**
         * The holder class creates the single instance lazily and thread-safely on the first
         * instance() call.
         */
        public static final WatchmemActivityManager INSTANCE = new WatchmemActivityManager();
    }

    /**
     * Only one callback is kept; a later registration replaces the earlier one, and null turns
     * reporting off.
     */
    public  void registerCallback(ForceFinishActivityCallback callback){
        this.callback = callback;
    }

    public interface ForceFinishActivityCallback{
        void callback(String log);
    }
}
