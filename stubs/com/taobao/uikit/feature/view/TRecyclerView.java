// Stand-in for the maker's uikit SDK (not served): a RecyclerView with item click callbacks and features.
package com.taobao.uikit.feature.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.uikit.feature.features.AbsFeature;
import com.taobao.uikit.feature.features.FeatureList;

public class TRecyclerView extends RecyclerView {
    public interface OnItemClickListener { void onItemClick(TRecyclerView parent, View view, int position, long id); }
    public interface OnItemLongClickListener { boolean onItemLongClick(TRecyclerView parent, View view, int position, long id); }

    private final FeatureList<TRecyclerView> features = new FeatureList<>(this);
    private OnItemClickListener click;
    private OnItemLongClickListener longClick;

    public TRecyclerView(Context context) { this(context, null); }
    public TRecyclerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public TRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onSingleTapUp(MotionEvent e) { return fire(e, false); }
            @Override public void onLongPress(MotionEvent e) { fire(e, true); }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) { detector.onTouchEvent(e); return false; }
        });
    }

    private boolean fire(MotionEvent e, boolean isLong) {
        View child = findChildViewUnder(e.getX(), e.getY());
        if (child == null) return false;
        int pos = getChildAdapterPosition(child);
        if (pos == NO_POSITION) return false;
        long id = getAdapter() != null ? getAdapter().getItemId(pos) : pos;
        if (isLong) return longClick != null && longClick.onItemLongClick(this, child, pos, id);
        if (click == null) return false;
        child.playSoundEffect(android.view.SoundEffectConstants.CLICK);
        click.onItemClick(this, child, pos, id);
        return true;
    }

    public void setOnItemClickListener(OnItemClickListener l) { click = l; }
    public void setOnItemLongClickListener(OnItemLongClickListener l) { longClick = l; }
    public boolean addFeature(AbsFeature<? super TRecyclerView> f) { return features.addFeature(f); }
    public boolean removeFeature(Class<?> c) { return features.removeFeature(c); }
}
