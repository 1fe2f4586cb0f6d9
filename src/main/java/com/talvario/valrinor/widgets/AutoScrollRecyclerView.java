/*
 * A list view that scrolls itself one pixel down every 16 ms while both mRunning and mCanRun are
 * true, and it consumes all touches. The task holds the view weakly and reposts itself; it stops
 * as soon as either flag is false or the view is gone. Something outside must post the task once
 * to start it.
 */
package com.talvario.valrinor.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.taobao.uikit.feature.view.TRecyclerView;

import java.lang.ref.WeakReference;

/**
 * 描述:自动循环滚动的Recyclerview
 */

public class AutoScrollRecyclerView extends TRecyclerView {

    public boolean mRunning;
    public boolean mCanRun;

    public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollTask mAutoScrollTask = new AutoScrollTask(this);

    public static class AutoScrollTask implements Runnable {

        /**
         * Held weakly so a pending post does not keep the view reachable on its own.
         */
        public final WeakReference<AutoScrollRecyclerView> mReference;

        public AutoScrollTask(AutoScrollRecyclerView recyclerView) {
            this.mReference = new WeakReference<>(recyclerView);
        }

        @Override
        public void run() {
            AutoScrollRecyclerView recyclerView = mReference.get();
            if (recyclerView != null && recyclerView.mRunning && recyclerView.mCanRun) {
                recyclerView.scrollBy(0, 1);
                // Reposting the same task keeps a single loop going; one pixel every 16 ms is
                // about 60 pixels a second.
                recyclerView.postDelayed(recyclerView.mAutoScrollTask, 16);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true consumes every touch without passing it to the parent class, so the list
        // cannot be dragged or flung by hand.
        return true;
    }

}
