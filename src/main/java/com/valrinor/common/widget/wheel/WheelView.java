/*
 * Shows one number from a NumericWheelAdapter and turns vertical drags into whole-item steps.
 * Every step goes through setCurrentItem, which sets the text and tells the change listeners. A
 * touch that ends after a step reports the end of scrolling, and one that never stepped reports a
 * tap on the current item. The adapter must be set before touches arrive, because the move handler
 * reads it.
 */
package com.valrinor.common.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.valrinor.common.widget.wheel.adapters.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/** A number picker wheel: shows the current item; a vertical drag turns it, a tap reports the item. */
public class WheelView extends TextView {
    public NumericWheelAdapter mAdapter;
    public int mCurrentItem;
    public final List<OnWheelChangedListener> mChanging = new ArrayList<>();
    public final List<OnWheelClickedListener> mClicking = new ArrayList<>();
    public final List<OnWheelScrollListener> mScrolling = new ArrayList<>();
    public float mDownY;
    public boolean mScrolled;

    public WheelView(Context context) { super(context); }

    public WheelView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setViewAdapter(NumericWheelAdapter adapter) {
        mAdapter = adapter;
        // Keeps the index if the new adapter still has it, otherwise moves to the last item. For
        // example, index 7 with 5 items becomes 4.
        setCurrentItem(Math.min(mCurrentItem, adapter.getItemsCount() - 1), false);
    }

    public int getCurrentItem() { return mCurrentItem; }

    public void setCurrentItem(int index) { setCurrentItem(index, false); }

    public void setCurrentItem(int index, boolean animated) {
        if (mAdapter == null || index < 0 || index >= mAdapter.getItemsCount()) return;
        int old = mCurrentItem;
        mCurrentItem = index;
        setText(mAdapter.getItemText(index));
        // Listeners hear only real changes.
        if (old != index) for (OnWheelChangedListener l : mChanging) l.onChanged(this, old, index);
    }

    public void addChangingListener(OnWheelChangedListener l) { mChanging.add(l); }

    public void addClickingListener(OnWheelClickedListener l) { mClicking.add(l); }

    public void addScrollingListener(OnWheelScrollListener l) { mScrolling.add(l); }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // One step is a third of the view's height, and at least one pixel.
        int step = Math.max(1, getHeight() / 3);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getY();
                mScrolled = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Upward drags are positive and move toward later items. For example, a 70 px drag
                // with 30 px steps gives 2, and the 10 px left over is dropped when mDownY resets.
                int d = (int) ((mDownY - e.getY()) / step);
                if (d != 0) {
                    if (!mScrolled) for (OnWheelScrollListener l : mScrolling) l.onScrollingStarted(this);
                    mScrolled = true;
                    mDownY = e.getY();
                    setCurrentItem(Math.max(0, Math.min(mAdapter.getItemsCount() - 1, mCurrentItem + d)), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A touch that never moved a whole step counts as a tap.
                if (mScrolled) for (OnWheelScrollListener l : mScrolling) l.onScrollingFinished(this);
                else for (OnWheelClickedListener l : mClicking) l.onItemClicked(this, mCurrentItem);
                return true;
        }
        return super.onTouchEvent(e);
    }
}
