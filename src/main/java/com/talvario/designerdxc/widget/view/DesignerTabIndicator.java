/*
 * Shows a horizontal strip of tabs, built from a JSON array, as a RecyclerView and keeps it in
 * step with ViewPager page callbacks and a container engine. A tab click goes through
 * setCurrentItem to the engine. The page callbacks then come back here: onPageScrolled scrolls the
 * strip and moves the indicator through scrollToTab, and onPageSelected tells the adapter which
 * tab to rebind as selected. scrollToTab stores the indicator geometry in fields, and onDraw reads
 * them to paint a rounded line under the current tab. Call setContainerEngine before setDataList,
 * because the default tab is only passed on when an engine is set.
 */
package com.talvario.designerdxc.widget.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.taobao.windvane.util.DPUtil;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvario.designerdxc.R;
import com.talvario.layoutmanager.DesignerLinearLayoutManager;
import com.talvario.utils.DimensionUtil;
import com.taobao.android.dxcontainer.DXContainerEngine;

public class DesignerTabIndicator extends RecyclerView implements ViewPager.OnPageChangeListener {

    public float mPositionThreshold; //默认是0.6f
    /**
     * Created in the constructor. scrollToTab and onDraw use it to look up laid-out tab views by
     * adapter position.
     */
    public LinearLayoutManager mLinearLayoutManager;
    /**
     * onDraw shapes the indicator's left edge with this accelerating curve and its right edge with
     * the decelerating one below, so the line stretches in the middle of a swipe and shrinks again
     * at the end.
     */
    public Interpolator mStartInterpolator = new AccelerateInterpolator();
    public Interpolator mEndInterpolator = new DecelerateInterpolator(2.0f);
    public Paint mIndicatorPaint;
    /**
     * Page offset, from 0 to 1, saved by the last scrollToTab call; onDraw feeds it to both
     * interpolators.
     */
    public float mOldPositionOffset;

    /**
     * Last position and scroll offset applied by scrollToTab. A call with the same pair skips
     * scrollToPositionWithOffset.
     */
    public int mOldPosition;
    public int mOldScrollOffset;
    /**
     * Tab under which onDraw paints the indicator; mIndicatorScroll is its shift in pixels toward
     * the next tab.
     */
    public int mIndicatorPosition;
    /**
     * Set when scrollToTab finds no laid-out view for its target; onDraw clears it on its next
     * pass.
     */
    public boolean mRequestScrollToTab;
    public int mIndicatorScroll;
    public int mIndicatorGap;
    /**
     * Copied from the engine in setContainerEngine and sent back to the engine by setDataList.
     */
    public int defaultIndex; //默认选中的tab
    public boolean mScrollEnabled;
    /**
     * 点击的index
     */
    public int currentIndex;
    public Adapter<?> mAdapter;
    public OnTabItemClickListener onTabItemClickListener;
    /**
     * 数据
     */
    public JSONArray dataList;
    /**
     * 滚动状态
     */
    public int mScrollState;
    /**
     * 指示灯颜色
     */
    public int mIndicatorColorId;
    /**
     * 指示灯高度
     */
    public int mIndicatorHeight;
    /**
     * 一屏的展示tab数量
     */
    public int mTabOnScreenLimit;
    /**
     * 指示灯是否固定
     */
    public boolean mTabIndicatorFixed;
    /**
     * Tab左内边距
     */
    public int mTabPaddingStart;
    /**
     * Tab底部内边距
     */
    public int mTabPaddingBottom;
    /**
     * Tab右内边距
     */
    public int mTabPaddingEnd;
    /**
     * Tab选中字体颜色
     */
    public int mTabSelectedTextColor;
    /**
     * Tab未选中字体颜色
     */
    public int mTabUnselectedTextColor;
    /**
     * Tab选中字号
     */
    public int mTabSelectedTextSize;
    /**
     * Tab背景
     */
    public int mTabBackgroundResId;
    /**
     * Tab选项卡字体属性
     */
    public int mTabTextAppearance;
    /**
     * 是否由点击tab触发切换
     */
    public boolean isClickItem;
    /**
     * 可滑动指示器底部内边距
     */
    public int mIndicatorBottomPadding;
    /**
     * Tab字号
     */
    public int mTabUnselectedTextSize;
    /**
     * Tab选项卡文本底部内边距
     */
    public int mTabTextBottomPadding;
    /**
     * Tab选项卡是否全部字体加粗
     */
    public boolean mTabTextIsAllBold;
    /**
     * Tab指示灯水平内边距
     */
    public int mTabIndicatorHorizontalPadding;
    /**
     * Tab指示灯长度
     */
    public int mTabIndicatorLength;
    public int mTabPaddingTop;
    /**
     * Set by setContainerEngine. While it is null, tab clicks and size changes are dropped.
     */
    public DXContainerEngine engine;


    public void setIndicatorColor(int color) {
        this.mIndicatorColorId = color;
    }

    public void setIndicatorHeight(int indicatorHeight) {
        // Zero is kept as 0, which also stops scrollToTab from invalidating; any other value is
        // converted with DimensionUtil.dip2px.
        this.mIndicatorHeight = indicatorHeight == 0 ? indicatorHeight : DimensionUtil.dip2px(indicatorHeight);
    }

    public void setTabUnselectedTextColor(int color) {

        this.mTabUnselectedTextColor = color;
    }


    public void setTabUnselectedTextSize(int textSize) {

        // Stored after dip2px conversion, because the adapter applies it with COMPLEX_UNIT_PX.
        this.mTabUnselectedTextSize = DimensionUtil.dip2px(textSize);
    }

    public void setTabSelectedTextColor(int color) {

        this.mTabSelectedTextColor = color;
    }


    public void setTabSelectedTextSize(int textSize) {

        this.mTabSelectedTextSize = DimensionUtil.dip2px(textSize);
    }

    public void setmIndicatorBottomPadding(int padding) {

        this.mIndicatorBottomPadding = DimensionUtil.dip2px(padding);
    }

    public DesignerTabIndicator(Context context) {
        this(context, null);
    }

    public DesignerTabIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DesignerTabIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttributes(context, attrs, defStyleAttr);

        // ViewGroups skip onDraw by default; without this the indicator line would never be
        // painted.
        setWillNotDraw(false);
        mIndicatorPaint = new Paint();
        // The anonymous subclass lets the scrollEnabled attribute control touch scrolling and
        // keeps a failed layout pass from crashing the view.
        mLinearLayoutManager = new DesignerLinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollHorizontally() {
                return mScrollEnabled;
            }

            @Override
            public void onLayoutChildren(Recycler recycler, State state) {
                try {
                    // An IndexOutOfBoundsException here is logged and that layout pass is dropped,
                    // instead of being thrown to the caller.
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    Log.e(getClass().getSimpleName(), "Inconsistency detected. Invalid view holder adapter positionViewHolder");
                }
            }
        };
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(mLinearLayoutManager);
        // No item animator, so the notifyDataSetChanged calls on selection rebind tabs without
        // change animations.
        setItemAnimator(null);
        mPositionThreshold = 0.6f;
        // Keeps every off-screen tab view cached, so tabs are not recycled and re-inflated while
        // the strip scrolls.
        setItemViewCacheSize(Integer.MAX_VALUE);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public final void getAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes missing from the XML fall back to the DesignerTabLayout default style.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DesignerTabLayout, defStyleAttr, R.style.DesignerTabLayout);
        mIndicatorColorId = ta.getColor(R.styleable.DesignerTabLayout_tabIndicatorColor, Color.TRANSPARENT);
        mIndicatorHeight = ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabIndicatorHeight, 0);

        mTabTextAppearance = ta.getResourceId(R.styleable.DesignerTabLayout_tabTextAppearance, R.style.DesignerTabLayout_Tab);

        int tabPadding = ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabPadding, 0);
        // tabPadding is the base value for all four sides, and each side-specific attribute read
        // next overrides its own side.
        mTabPaddingStart = mTabPaddingTop = mTabPaddingEnd = mTabPaddingBottom = tabPadding;
        mTabPaddingStart = ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabPaddingStart, mTabPaddingStart);
        mTabPaddingTop = ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabPaddingTop, mTabPaddingTop);
        mTabPaddingEnd = ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabPaddingEnd, mTabPaddingEnd);
        mTabPaddingBottom = ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabPaddingBottom, mTabPaddingBottom);

        mTabSelectedTextColor = ta.getColor(R.styleable.DesignerTabLayout_tabSelectedTextColor, Color.WHITE);
        mTabUnselectedTextColor = ta.getColor(R.styleable.DesignerTabLayout_tabUnSelectedTextColor, Color.WHITE);
        // The defaults here are raw pixels, because getDimensionPixelSize returns the default
        // unchanged.
        mTabSelectedTextSize = ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabSelectedTextSize, 16);
        mTabUnselectedTextSize = ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabUnSelectedTextSize, 16);
        mTabOnScreenLimit = ta.getInteger(R.styleable.DesignerTabLayout_tabOnScreenLimit, 0);
        mTabBackgroundResId = ta.getResourceId(R.styleable.DesignerTabLayout_tabBackground, 0);
        mScrollEnabled = ta.getBoolean(R.styleable.DesignerTabLayout_scrollEnabled, true);
        mIndicatorBottomPadding = ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabIndicatorBottomPadding, 0);
        mTabTextBottomPadding = ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabTextBottomPadding, DPUtil.dip2px(0));
        mTabIndicatorHorizontalPadding = ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabIndicatorHorizontalPadding, 0);
        mTabIndicatorFixed = ta.getBoolean(R.styleable.DesignerTabLayout_tabIndicatorFixed, true);
        // Default indicator length is 12 pixels.
        mTabIndicatorLength = ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabIndicatorLength, 12);
        mTabTextIsAllBold = ta.getBoolean(R.styleable.DesignerTabLayout_tabTextIsAllBold, false);
        // The TypedArray is recycled only after every attribute has been read.
        ta.recycle();
    }

    public void setDataList(JSONArray dataList) {
        //防止重复加载
        if (this.dataList == dataList) {

            return;
        }
        // Each new list gets a fresh adapter, which reads the current styling fields when it is
        // built, and the selection is reset.
        currentIndex = 0;
        this.dataList = dataList;
        //使用默认adapter
        Adapter<?> adapter = new DefaultAdapter(dataList);
        setUpAdapterWithDefaultAttr(adapter);
        setCurrentItem(defaultIndex);
    }

    private void setUpAdapterWithDefaultAttr(Adapter<?> adapter) {
        // The bottom padding reserves room for the indicator under the text. With a 6 px indicator
        // and a 4 px text padding it is 10 px; mTabPaddingBottom is not passed.
        adapter.setTabPadding(mTabPaddingStart, mTabPaddingTop, mTabPaddingEnd, mIndicatorHeight + mTabTextBottomPadding);
        adapter.setTabTextAppearance(mTabTextAppearance);
        adapter.setTabSelectedTextColor(mTabSelectedTextColor);
        adapter.setTabUnselectedTextColor(mTabUnselectedTextColor);
        adapter.setTabBackgroundResId(mTabBackgroundResId);
        adapter.setTabOnScreenLimit(mTabOnScreenLimit);
        setUpWithAdapter(adapter);
    }

    private void setUpWithAdapter(@NonNull Adapter<?> adapter) {
        mAdapter = adapter;
        setAdapter(adapter);
        // The click listener is created again every time an adapter is attached.
        initTabItemClickListener();
    }

    public final void initTabItemClickListener() {
        onTabItemClickListener = new OnTabItemClickListener() {

            @Override
            public void onTabClick(int position) {

                // A click does not change the selection here; it asks the engine to switch, and
                // the selection comes back through onPageSelected.
                setCurrentItem(position);
            }
        };
    }

    /**
     * tab点击事件，传递给container engine，由engine切换tab
     */
    private void setCurrentItem(int position) {
        // Without an engine the click has no effect, and currentIndex and isClickItem stay as they
        // are.
        if (this.engine != null) {
            // Stays true until onPageScrollStateChanged reports the pager idle.
            isClickItem = true;
            currentIndex = position;
            this.engine.setCurrentTabIndex(position);
        }
    }

    /**
     * View滑动同步，同时计算指示器的偏移
     */
    public final void scrollToTab(int targetPosition, float positionOffset,
                             boolean immediately) {
        // Both lookups return null for tabs that are not laid out.
        View child = mLinearLayoutManager.findViewByPosition(targetPosition);
        View nextView = mLinearLayoutManager.findViewByPosition(targetPosition
                + 1);
        int targetScrollOffset = 0;

        if (child != null) {
            int screenWidth = getMeasuredWidth();

            // Every tab except the first is centred on the strip. For a 1080 px strip and a 200 px
            // tab the left offset is 540 - 100 = 440, and the right edge is 640.
            float currentItemLeftOffset = targetPosition == 0 ? 0
                    : (screenWidth / 2f) - (child.getMeasuredWidth() / 2f);
            float currentItemRightOffset = currentItemLeftOffset + child
                    .getMeasuredWidth();
            if (nextView != null) {

                float nextItemLeftOffset = screenWidth / 2f - nextView
                        .getMeasuredWidth() / 2f;
                // Moves from the current tab's slot toward the next tab's centred slot. With a 300
                // px next tab its left is 390, so at offset 0.4 the distance is (640 - 390) * 0.4
                // = 100 and the target offset is 340.
                float scrollDistance = (currentItemRightOffset - nextItemLeftOffset) * positionOffset;
                targetScrollOffset = (int) (currentItemLeftOffset - scrollDistance);
                // The first tab sits at offset 0, so it has its own indicator shift. With widths
                // 200 and 300, halfWidthDiff is 50, and at offset 0.5 the shift is (200 + 50) *
                // 0.5 = 125.
                if (targetPosition == 0) {
                    float halfWidthDiff = (nextView.getMeasuredWidth() - child
                            .getMeasuredWidth()) / 2;
                    mIndicatorGap = (int) (halfWidthDiff * positionOffset);
                    mIndicatorScroll = (int) ((child.getMeasuredWidth() + halfWidthDiff) * positionOffset);
                } else {
                    mIndicatorGap = (int) ((nextView.getMeasuredWidth() - child
                            .getMeasuredWidth()) / 2 * positionOffset);
                    mIndicatorScroll = (int) scrollDistance;
                }
            } else {
                // On the last tab there is no next view, so the tab stays centred and the
                // indicator does not shift.
                targetScrollOffset = (int) (currentItemLeftOffset);
                mIndicatorScroll = 0;
                mIndicatorGap = 0;
            }
            // The immediately flag puts the indicator straight under the target tab with no shift.
            if (immediately) {
                mIndicatorScroll = 0;
                mIndicatorGap = 0;
            }
        } else {
            // The target view is not laid out yet, so the offset stays 0 and the scroll below
            // still brings that position into view.
            mRequestScrollToTab = true;
        }
        mIndicatorPosition = targetPosition;

        // Stops any fling in progress, so it cannot override the position set next.
        stopScroll();
        if (targetPosition != mOldPosition
                || targetScrollOffset != mOldScrollOffset) {
            mLinearLayoutManager.scrollToPositionWithOffset(targetPosition,
                    targetScrollOffset);
        }
        // A zero-height indicator has nothing to draw, so no redraw is requested.
        if (mIndicatorHeight > 0) {
            invalidate();
        }
        // Saved after the scroll so that the next call can compare against it.
        mOldPosition = targetPosition;
        mOldScrollOffset = targetScrollOffset;
        mOldPositionOffset = positionOffset;
    }


    @Override
    public void onDraw(@NonNull Canvas canvas) {
        // Without a laid-out view for the indicator tab nothing is drawn; the pending flag is
        // still cleared.
        View view = mLinearLayoutManager.findViewByPosition(mIndicatorPosition);
        if (view == null) {
            if (mRequestScrollToTab) {
                mRequestScrollToTab = false;
            }
            return;
        }
        mRequestScrollToTab = false;

        // Centres a line of mTabIndicatorLength under the tab, using integer halves: a tab at left
        // 100 and width 200 with length 12 gives 194. At offset 0.5 with a 100 px shift, the edges
        // reach 194 + 100 * 0.25 = 219 and 194 + 12 + 100 * 0.9375 = 299.75.
        float left = view.getLeft() + view.getWidth() / 2 - mTabIndicatorLength / 2;
        float indicatorLeft;
        float indicatorRight;
        indicatorLeft = left + mIndicatorScroll
                * mStartInterpolator.getInterpolation(mOldPositionOffset);

        indicatorRight = mTabIndicatorLength + left + mIndicatorScroll
                * mEndInterpolator.getInterpolation(mOldPositionOffset);

        // The stroke is centred on this y, so the bottom edge of the line sits
        // mIndicatorBottomPadding above the view's bottom.
        int indicatorBottom = getHeight() - mIndicatorHeight / 2 - mIndicatorBottomPadding;

        // Round caps add half the stroke width to each end beyond the computed left and right.
        mIndicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        mIndicatorPaint.setStrokeWidth(mIndicatorHeight);
        mIndicatorPaint.setAntiAlias(true);
        mIndicatorPaint.setColor(mIndicatorColorId);

        canvas.drawLine(indicatorLeft, indicatorBottom, indicatorRight, indicatorBottom, mIndicatorPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (engine != null) {
            // Tells the engine the strip's new height every time its size changes.
            engine.setTabHeight(h);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Every pager scroll step moves the strip and the indicator smoothly, never immediately.
        scrollToTab(position, positionOffset,false);

    }

    @Override
    public void onPageSelected(int position) {
        this.currentIndex = position;

        if (mAdapter != null) {

            // Only the adapter's selected position changes here. The strip itself is moved by
            // onPageScrolled.
            mAdapter.setCurrentIndicatorPosition(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        this.mScrollState = state;
        // Only an idle pager resets the click flag, so it stays true through the whole settle
        // animation after a click.
        if (state == ViewPager.SCROLL_STATE_IDLE){
            isClickItem = false;
        }
    }

    public interface OnTabItemClickListener {
        void onTabClick(int position);
    }

    /**
     * Holds the styling values that the host copies in before attaching it. Its fields hide the
     * host's fields of the same names inside subclasses.
     */
    public abstract static class Adapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
        public int mIndicatorPosition;
        public int mTabBackgroundResId;
        public int mTabSelectedTextColor;
        public int mTabPaddingStart;
        public int mTabPaddingEnd;
        public int mTabPaddingTop;
        public int mTabPaddingBottom;
        public int mTabTextAppearance;
        public int mTabOnScreenLimit;
        public int mTabUnselectedTextColor;

        public void setCurrentIndicatorPosition(int position) {
            // Rebinds all tabs only when the selection really changes, so the same page selected
            // twice does not repeat the scale animation.
            if (position != mIndicatorPosition) {
                mIndicatorPosition = position;
                notifyDataSetChanged();
            }
        }

        public int getCurrentIndicatorPosition() {
            return mIndicatorPosition;
        }

        public void setTabPadding(int tabPaddingStart, int tabPaddingTop, int tabPaddingEnd, int tabPaddingBottom) {
            this.mTabPaddingStart = tabPaddingStart;
            this.mTabPaddingTop = tabPaddingTop;
            this.mTabPaddingEnd = tabPaddingEnd;
            this.mTabPaddingBottom = tabPaddingBottom;
        }

        public void setTabTextAppearance(int tabTextAppearance) {
            this.mTabTextAppearance = tabTextAppearance;
        }

        public void setTabSelectedTextColor(int tabSelectedTextColor) {
            this.mTabSelectedTextColor = tabSelectedTextColor;
        }

        public void setTabBackgroundResId(int tabBackgroundResId) {

            this.mTabBackgroundResId = tabBackgroundResId;
        }

        public void setTabOnScreenLimit(int tabOnScreenLimit) {

            this.mTabOnScreenLimit = tabOnScreenLimit;
        }

        public void setTabUnselectedTextColor(int tabUnselectedTextColor) {

            this.mTabUnselectedTextColor = tabUnselectedTextColor;
        }
    }


    /**
     * Inner class, so besides its own inherited styling it reads the host's text sizes, bold flag
     * and click listener live, at bind time.
     */
    public class DefaultAdapter extends Adapter<DefaultAdapter.ViewHolder> {
        public JSONArray dataList;
        public Animation scaleAnimation;

        public DefaultAdapter(JSONArray dataList) {
            this.dataList = dataList;
            // Scale ratio of selected to unselected text size, for example 18 / 14 gives about
            // 1.29.
            float scale = (float) mTabSelectedTextSize / (float) mTabUnselectedTextSize;
            scaleAnimation = new ScaleAnimation(1, scale, 1, scale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            this.scaleAnimation.setDuration(150);
            this.scaleAnimation.setFillAfter(true);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each tab is inflated from the item_tab layout, and all styling is applied here once
            // per view.
            View view = LayoutInflater.from(parent.getContext()).inflate(com.taobao.ihomed.ihomed_framework.R.layout.item_tab, parent, false);
            TextView title = view.findViewById(com.taobao.ihomed.ihomed_framework.R.id.tv_tab);
            title.setTextAppearance(parent.getContext(), mTabTextAppearance);
            // With a positive limit every tab gets a fixed width: a 1080 px parent and a limit of
            // 4 give 270 px, based on the parent's width when the view is created.
            if (mTabOnScreenLimit > 0) {
                int parentWidth = parent.getMeasuredWidth();
                int itemWidth = parentWidth / mTabOnScreenLimit;
                title.setMaxWidth(itemWidth);
                title.setMinWidth(itemWidth);
            }
            title.setTextAppearance(title.getContext(), mTabTextAppearance);
            // Starts at the unselected size; the selected tab is enlarged by view scaling, not by
            // a new text size.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabUnselectedTextSize);
            title.setTextColor(createColorStateList(mTabUnselectedTextColor, mTabSelectedTextColor));
            // A resource id of 0 means no background attribute was set, so the layout's own
            // background is kept.
            if (mTabBackgroundResId != 0) {
                title.setBackgroundDrawable(AppCompatResources.getDrawable(title.getContext(), mTabBackgroundResId));
            }
            // Relative padding, so start and end swap in right-to-left layouts.
            ViewCompat.setPaddingRelative(title, mTabPaddingStart, mTabPaddingTop, mTabPaddingEnd, mTabPaddingBottom);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The text comes from "title", but "name" wins when both keys are present. A null
            // element or one with neither key gives an empty label.
            JSONObject dataObject = this.dataList.getJSONObject(position);
            String name = "";
            if (dataObject != null && dataObject.containsKey("title")) {
                name = dataObject.getString("title");
            }
            if (dataObject != null && dataObject.containsKey("name")) {

                name = dataObject.getString("name");
            }
            // margin处理
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // Only the first tab gets a left margin. The other tabs reset it to 0 because views
            // are reused across positions.
            if (position == 0) {
                layoutParams.leftMargin = DimensionUtil.dip2px(10);
            } else {
                layoutParams.leftMargin = 0;
            }

            holder.title.setText(name);
            holder.title.setTextColor(createColorStateList(mTabUnselectedTextColor, mTabSelectedTextColor));
            // The selected state picks the selected color from the ColorStateList.
            holder.title.setSelected(getCurrentIndicatorPosition() == position);
            //全部字体加粗时直接加粗；否则仅选中项加粗并放大
            if (mTabTextIsAllBold) {
                holder.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if (getCurrentIndicatorPosition() == position) {
                holder.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Animates the selected tab from scale 1 to the size ratio over 150 ms; with 18
                // and 14 px it ends near 1.29.
                float scale_size = (float) mTabSelectedTextSize / mTabUnselectedTextSize;
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(holder.title, "scaleX", 1, scale_size);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(holder.title, "scaleY", 1, scale_size);
                AnimatorSet animatorSet = new AnimatorSet();//组合动画
                animatorSet.setDuration(150);
                animatorSet.setInterpolator(new DecelerateInterpolator());
                animatorSet.play(scaleX).with(scaleY);//两个动画同时开始
                animatorSet.start();
            } else {
                // Unselected tabs drop any leftover scale and bold from a time they were selected.
                holder.title.setScaleY(1);
                holder.title.setScaleX(1);
                holder.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabUnselectedTextSize);
            }
        }

        /**
         * 动态颜色
         */
        public ColorStateList createColorStateList(int defaultColor, int selectedColor) {
            // ColorStateList uses the first spec that matches, and the empty set matches any
            // state, so the selected entry must come first.
            final int[][] states = new int[2][];
            final int[] colors = new int[2];
            int i = 0;
            states[i] = SELECTED_STATE_SET;
            colors[i] = selectedColor;
            i++;
            states[i] = EMPTY_STATE_SET;
            colors[i] = defaultColor;
            return new ColorStateList(states, colors);
        }

        @Override
        public int getItemCount() {
            // A null list shows no tabs.
            return dataList == null ? 0 : dataList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView title;

            public ViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(com.taobao.ihomed.ihomed_framework.R.id.tv_tab);

                //各种设置是在onCreateViewHolder 中,所以不需要处理
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = getAdapterPosition();
                        // -1 is RecyclerView's NO_POSITION, returned while the holder has no
                        // adapter position, so that click is ignored.
                        if (position == -1) {
                            return;
                        }
                        // The listener is only set once an adapter has been attached through
                        // setUpWithAdapter.
                        if (onTabItemClickListener != null) {

                            onTabItemClickListener.onTabClick(position);

                        }
                    }
                });
            }
        }
    }

    /**
     * container 关联关系
     */
    public void setContainerEngine(DXContainerEngine engine) {
        // The engine must not be null. It is registered in both directions, and its default tab is
        // read once, here.
        this.engine = engine;
        this.engine.setTabIndicator(this);
        this.defaultIndex = engine.getDefaultSelectedTab();
    }
}
