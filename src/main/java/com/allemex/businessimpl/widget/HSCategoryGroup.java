/*
 * Turns a TabLayout into a row of pill-shaped category chips. bindCategory clears the tabs and
 * adds one per string, each a custom bold text view whose background and text color switch on the
 * selected state. One inner listener, registered at construction, forwards the selected position
 * to the caller's OnCategorySelectListener. Both the listener and the categories array are read at
 * selection time.
 */
package com.allemex.businessimpl.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.tabs.TabLayout;
import com.talvario.utils.DimensionUtil;

import java.util.Arrays;

public class HSCategoryGroup extends TabLayout {

    public InnerTabSelectListener tabSelectListener = new InnerTabSelectListener();
    public OnCategorySelectListener onCategorySelectListener;
    public String[] categories;

    public HSCategoryGroup(Context context) {
        this(context, null);
    }

    public HSCategoryGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HSCategoryGroup(Context context, @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    public final void initView() {
        // Passing null turns off the ripple, so only the state-list background marks the selected
        // tab.
        this.setTabRippleColor(null);
        // 添加监听
        this.addOnTabSelectedListener(tabSelectListener);
    }

    public void bindCategory(String[] categories, OnCategorySelectListener listener) {
        this.removeAllTabs();
        // Copied so that later edits to the caller's array do not move the bounds check in
        // onTabSelected; a null argument throws here.
        this.categories = Arrays.copyOf(categories, categories.length);
        for (String category : this.categories) {
            this.addTab(this.newCategoryTab(category));
        }
        // Assigned only after the tabs are added. TabLayout selects the first tab added to an
        // empty layout, so that selection reaches the previous listener (none on the first bind),
        // not this one.
        this.onCategorySelectListener = listener;
    }

    public final Tab newCategoryTab(String category) {
        AppCompatTextView textView = new AppCompatTextView(getContext());
        textView.getPaint().setFakeBoldText(true);
        textView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, DimensionUtil.dip2px(30f)));
        textView.setMinWidth(DimensionUtil.dip2px(66f));
        textView.setPadding(DimensionUtil.dip2px(16f), 0,
                DimensionUtil.dip2px(16f), 0);
        textView.setGravity(Gravity.CENTER);
        textView.setBackground(tabItemBg());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        textView.setTextColor(tabTextColor());
        textView.setText(category);
        TabLayout.Tab tab = this.newTab();
        tab.setCustomView(textView);
        return tab;
    }

    /**
     * The 16dp radius is more than half the 30dp tab height, so the chip ends are fully rounded.
     * The empty state set goes last because StateListDrawable uses the first matching entry, and
     * an empty set matches every state.
     */
    public static Drawable tabItemBg() {
        GradientDrawable selectDrawable = new GradientDrawable();
        selectDrawable.setColor(0xFF171C21);
        selectDrawable.setCornerRadius(DimensionUtil.dip2px(16f));
        GradientDrawable unSelectDrawable = new GradientDrawable();
        unSelectDrawable.setColor(0xFFFFFFFF);
        unSelectDrawable.setCornerRadius(DimensionUtil.dip2px(16f));
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_selected},
                selectDrawable);
        stateListDrawable.addState(new int[]{},
                unSelectDrawable);
        return stateListDrawable;
    }

    /**
     * Selected tabs get white text to contrast with the dark selected background; every other
     * state falls through to the empty-set entry.
     */
    public static ColorStateList tabTextColor() {
        return new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected},
                new int[]{}}, new int[]{Color.WHITE, 0xFF33353B}
        );
    }

    public class InnerTabSelectListener implements TabLayout.OnTabSelectedListener {

        private InnerTabSelectListener() {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            // categories is only read when a listener exists, and bindCategory sets both, so it is
            // non-null here; the position check drops tabs beyond the bound array.
            if (onCategorySelectListener != null &&
                    position < categories.length) {
                onCategorySelectListener.onSelectCategory(position);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    public interface OnCategorySelectListener {
        void onSelectCategory(int index);
    }
}
