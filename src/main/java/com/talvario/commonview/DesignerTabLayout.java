/*
 * Turns a horizontal RecyclerView into a tab strip for a ViewPager or ViewPager2, with a rounded
 * line drawn as the indicator. A pager is wrapped in an IViewPager (ViewPagerImpl or
 * ViewPager2Impl) and given to an Adapter. setUpWithAdapter then registers a
 * ViewPagerOnPageChangeListener, so every pager scroll calls scrollToTab. scrollToTab positions
 * the strip, records how far the indicator must travel, and changes the adapter's highlighted tab
 * once the page offset passes mPositionThreshold. onDraw reads that shared state
 * (mIndicatorPosition, mIndicatorScrollLeft/Right, mOldPositionOffset) to place the line, and
 * retries a scroll that was requested before its tab view existed. A tab click sets
 * itemClickPosition and isClickItem, so the highlight during the resulting smooth scroll goes
 * straight to the clicked tab.
 */
package com.talvario.commonview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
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

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.talvario.layoutmanager.DesignerLinearLayoutManager;
import com.talvario.utils.DimensionUtil;
import com.taobao.ihomed.ihomed_framework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单的设计TabLayout
 */
public class DesignerTabLayout extends RecyclerView {

    /**
     * 指示器颜色
     */
    public int mIndicatorColorId;
    /**
     * 指示器高度
     */
    public int mIndicatorHeight;
    /**
     * 当前选择的位置
     */
    public int mIndicatorPosition;

    /**
     * 请求的滚动位置，在绘制 onDraw 里处理滚动事件
     */
    public boolean mRequestScrollToTab;
    /**
     * viewPager 接口，支持 ViewPager 和 ViewPager2
     */
    public IViewPager mViewPager;
    /**
     * Null until setUpWithAdapter runs; updateCurrentIndicatorPosition returns early while it is
     * null. The adapter's own indicator position, not mIndicatorPosition here, decides which tab
     * is highlighted.
     */
    public Adapter<?> mAdapter;
    /**
     * Built in the constructor with horizontal orientation; scrollToTab positions the strip
     * through its scrollToPositionWithOffset.
     */
    public LinearLayoutManager mLinearLayoutManager;
    /**
     * Reused on every draw; onDraw sets its cap, width, color and anti-aliasing each time, so a
     * new height or color shows on the next frame.
     */
    public Paint mIndicatorPaint;

    /**
     * Position and offset from the previous scrollToTab call, so the next call can skip a repeat
     * scrollToPositionWithOffset when neither has changed.
     */
    public int mOldPosition;
    public int mOldScrollOffset;
    /**
     * Also the page offset that onDraw feeds to the interpolators, and the baseline scrollToTab
     * uses to get the swipe direction dx.
     */
    public float mOldPositionOffset;

    /**
     * When true every tab is bound bold, and binding returns before the red dot and the scale
     * animation are handled.
     */
    public boolean mTabTextIsAllBold;

    /**
     * 指示器移动插值器从前往后，先慢后快
     */
    public Interpolator mStartInterpolator = new AccelerateInterpolator();
    /**
     * 指示器移动插值器从前往后，先快后慢
     */
    public Interpolator mEndInterpolator = new DecelerateInterpolator(2.0f);

    /**
     * 当前指示器滑动往前一个移动距离
     */
    public int mIndicatorScrollLeft;
    /**
     * 当前指示器滑动往后一个移动距离
     */
    public int mIndicatorScrollRight;

    /**
     * Tab 文本外观
     */
    @StyleRes
    public int mTabTextAppearance;

    /**
     * Pixel sizes. Every title is set to the unselected size; the selected size only enters as the
     * ratio selected/unselected, used as DefaultAdapter's scale factor.
     */
    public int mTabSelectedTextSize;
    public int mTabUnselectedTextSize;

    /**
     * Color ints that createColorStateList combines into one list keyed on the selected state.
     */
    public int mTabSelectedTextColor;
    public int mTabUnselectedTextColor;

    @DrawableRes
    public int mTabBackgroundResId;

    /**
     * Start, top and end reach the adapter and become the title's margins; the adapter's bottom
     * value comes from mTabTextBottomPadding instead.
     */
    public int mTabPaddingStart;
    public int mTabPaddingTop;
    public int mTabPaddingEnd;
    public int mTabPaddingBottom;

    /**
     * 是否可以滚动
     */
    public boolean mScrollEnabled;
    /**
     * Gap in pixels between the bottom of this view and the bottom edge of the indicator stroke.
     */
    public int mIndicatorBottomPadding;
    public int mTabTextBottomPadding;
    public int mTabIndicatorHorizontalPadding;
    /**
     * When true the line spans the title text and travels from title edge to title edge; when
     * false it is a centered line mTabIndicatorLength long.
     */
    public boolean mTabIndicatorFixText;
    public int mTabIndicatorLength;

    /**
     * 屏幕中的 Tab 数量限制
     */
    public int mTabOnScreenLimit;

    /**
     * item滚动距离阈值
     */
    public float mPositionThreshold;

    /**
     * 点击tab事件监听
     */
    public OnTabItemClickListener onTabItemClickListener;

    /**
     * item 点击position标记
     */
    public int itemClickPosition = -1;

    /**
     * 是否使用item点击滚动
     */
    public boolean isClickItem;

    public DesignerTabLayout(Context context) {
        this(context, null);
    }

    public DesignerTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DesignerTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips onDraw while its will-not-draw flag is set; clearing the flag lets
        // onDraw paint the indicator.
        setWillNotDraw(false);
        mIndicatorPaint = new Paint();
        // 获取自定义属性values的值
        getAttributes(context, attrs, defStyleAttr);

        mLinearLayoutManager = new DesignerLinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollHorizontally() {
                // When false, touch drags no longer scroll the strip, but scrollToTab still moves
                // it through scrollToPositionWithOffset.
                return mScrollEnabled;
            }

            @Override
            public void onLayoutChildren(@NonNull Recycler recycler, @NonNull State state) {
                // An IndexOutOfBoundsException during child layout, such as when holders and
                // adapter positions disagree after notifyDataSetChanged, is logged instead of
                // crashing, and that layout pass stops where it threw.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    Log.e(getClass().getSimpleName(), "Inconsistency detected. Invalid view holder adapter positionViewHolder");
                }
            }
        };
        mLinearLayoutManager.setOrientation(HORIZONTAL);
        setLayoutManager(mLinearLayoutManager);
        // With no item animator, the frequent notifyDataSetChanged calls made while the pager
        // scrolls rebind tabs in place without change animations.
        setItemAnimator(null);
        // tab滚动以当前item的0.6为位置偏移阈值
        mPositionThreshold = 0.6f;
        // 缓存ViewHolder
        setItemViewCacheSize(Integer.MAX_VALUE);
        // 禁用滚动边缘效果
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public final void getAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Values come from the XML attributes, then the defStyleAttr theme attribute, then the
        // R.style.DesignerTabLayout default style; an attribute none of them sets falls back to
        // the literal default in its getter call.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DesignerTabLayout, defStyleAttr, R.style.DesignerTabLayout);
        mIndicatorColorId = ta.getColor(R.styleable.DesignerTabLayout_tabIndicatorColor, Color.TRANSPARENT);
        // 指示器高度
        setIndicatorHeight(ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabIndicatorHeight, 0));

        mTabTextAppearance = ta.getResourceId(R.styleable.DesignerTabLayout_tabTextAppearance, R.style.DesignerTabLayout_Tab);
        int tabPadding = ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabPadding, 0);
        // tabPadding first fills all four sides, and each side-specific attribute then overrides
        // its own side. For example, tabPadding 8 and tabPaddingTop 4 give start 8, top 4, end 8,
        // bottom 8.
        mTabPaddingBottom = mTabPaddingEnd = mTabPaddingTop = mTabPaddingStart = tabPadding;

        mTabPaddingStart = ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabPaddingStart, tabPadding);
        mTabPaddingTop = ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabPaddingTop, mTabPaddingTop);
        mTabPaddingEnd = ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabPaddingEnd, mTabPaddingEnd);
        mTabPaddingBottom = ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabPaddingBottom, mTabPaddingBottom);

        mTabSelectedTextColor = ta.getColor(R.styleable.DesignerTabLayout_tabSelectedTextColor, Color.WHITE);
        mTabUnselectedTextColor = ta.getColor(R.styleable.DesignerTabLayout_tabUnSelectedTextColor, Color.WHITE);
        // getDimensionPixelSize returns the fallback unchanged, so 16 here means 16 pixels, not 16
        // sp.
        mTabSelectedTextSize = ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabSelectedTextSize, 16);
        mTabUnselectedTextSize = ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabUnSelectedTextSize, 16);
        // 0 leaves tab widths to their content; a positive value gives each tab an equal share of
        // the strip width in onCreateViewHolder.
        mTabOnScreenLimit = ta.getInteger(R.styleable.DesignerTabLayout_tabOnScreenLimit, 0);
        mTabBackgroundResId = ta.getResourceId(R.styleable.DesignerTabLayout_tabBackground, 0);

        mScrollEnabled = ta.getBoolean(R.styleable.DesignerTabLayout_scrollEnabled, true);
        mIndicatorBottomPadding = ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabIndicatorBottomPadding, 0);
        mTabTextBottomPadding = ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabTextBottomPadding, 0);
        mTabIndicatorHorizontalPadding = ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabIndicatorHorizontalPadding, 0);
        mTabIndicatorFixText = ta.getBoolean(R.styleable.DesignerTabLayout_tabIndicatorFixText, false);

        // As with the text sizes, the fallback 12 is taken as pixels.
        mTabIndicatorLength = ta.getDimensionPixelSize(R.styleable.DesignerTabLayout_tabIndicatorLength, 12);

        mTabTextIsAllBold = ta.getBoolean(R.styleable.DesignerTabLayout_tabTextIsAllBold, false);
        // The TypedArray must be recycled once read, so nothing is read from it after this.
        ta.recycle();
    }

    /**
     * Takes a resolved color int, not a resource id, because onDraw passes it straight to
     * Paint.setColor. Nothing here triggers a redraw, so the color shows on the next draw.
     */
    public void setIndicatorColor(int indicatorColor) {
        this.mIndicatorColorId = indicatorColor;
    }

    /**
     * 设置指示器高度
     */
    public void setIndicatorHeight(int indicatorHeight) {
        this.mIndicatorHeight = indicatorHeight;
    }

    /**
     * The pager's PagerAdapter supplies both the tab count and the titles.
     */
    public void setUpWithViewPager(@NonNull ViewPager viewPager) {
        setUpAdapterWithDefaultAttr(new DefaultAdapter(new ViewPagerImpl(viewPager)));
    }

    /**
     * ViewPager2 has no page titles, so the array supplies them by index, and positions past its
     * end get a null title.
     */
    public void setUpWithViewPager2(@NonNull ViewPager2 viewPager2, CharSequence[] titles) {
        setUpAdapterWithDefaultAttr(new DefaultAdapter(new ViewPager2Impl(viewPager2, titles)));
    }

    /**
     * Only a DefaultAdapter keeps red-dot state; with any other adapter, or before one is set, the
     * call does nothing.
     */
    public void setRedDot(int position, boolean show) {
        if (mAdapter instanceof DefaultAdapter) {
            ((DefaultAdapter) mAdapter).setRedDot(position, show);
        }
    }

    /**
     * Copies the attribute-derived styling into the adapter before setUpWithAdapter attaches it,
     * so the first tab views created already use these values.
     */
    public void setUpAdapterWithDefaultAttr(Adapter<?> adapter) {
        adapter.setTabPadding(mTabPaddingStart, mTabPaddingTop, mTabPaddingEnd, mTabTextBottomPadding);
        adapter.setTabTextAppearance(mTabTextAppearance);
        adapter.setTabSelectedTextColor(mTabSelectedTextColor);
        adapter.setTabUnselectedTextColor(mTabUnselectedTextColor);
        adapter.setTabBackgroundResId(mTabBackgroundResId);
        adapter.setTabOnScreenLimit(mTabOnScreenLimit);

        setUpWithAdapter(adapter);
    }

    /**
     * 绑定 Adapter 及其 ViewPager
     */
    public void setUpWithAdapter(Adapter<?> adapter) {
        // The page listener is registered before the adapter is attached, and the first
        // scrollToTab runs last. If no tab view exists yet at that point, scrollToTab sets
        // mRequestScrollToTab and onDraw repeats the scroll once tabs are laid out.
        mAdapter = adapter;
        mViewPager = adapter.getViewPager();
        // 添加viewpager滚动监听
        mViewPager.addOnPageChangeListener(new ViewPagerOnPageChangeListener(this));
        setAdapter(adapter);
        // 滚动到当前页对应的Tab
        scrollToTab(mViewPager.getCurrentItem());
    }

    public void setOnTabItemClickListener(OnTabItemClickListener listener) {
        // A null listener is ignored, so this method cannot remove the current listener.
        if (listener == null) {
            return;
        }
        this.onTabItemClickListener = listener;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        // Does nothing before setUpWithAdapter. The strip follows the item the pager reports after
        // the call, not the requested item.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(item, smoothScroll);
            scrollToTab(mViewPager.getCurrentItem());
        }
    }

    /**
     * Used for jumps with no page offset. It positions the strip at offset 0, then sets the
     * highlighted tab directly and rebinds all tabs, bypassing the threshold logic. mAdapter must
     * already be set.
     */
    public void scrollToTab(int position) {
        scrollToTab(position, 0, false);
        mAdapter.setCurrentIndicatorPosition(position);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 滚动到指定Tab位置
     *
     * @param position       位置
     * @param positionOffset 该Tab的偏移量
     * @param fitIndicator   为 true 时指示器不随偏移量移动
     */
    public void scrollToTab(int position, float positionOffset, boolean fitIndicator) {

        // Both lookups only find attached views, so they return null when the tab is off screen or
        // not laid out yet; position + 1 is also null for the last tab.
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        ViewHolder holderNext = findViewHolderForAdapterPosition(position + 1);

        int offsetToCenter = 0;
        if (holder != null) {
            int parentWidth = getMeasuredWidth();
            int selfWidth = holder.itemView.getMeasuredWidth();
            // 默认都是再中心位置
            float itemViewLeft;
            // The first tab stays at the left edge and any other tab is centered. With a 1080 px
            // strip and a 200 px tab, itemViewLeft is 440.
            if (position == 0) {
                itemViewLeft = 0;
            } else {
                // 剩余空间的一半
                itemViewLeft = parentWidth / 2.0f - selfWidth / 2.0f;
            }

            // center holds the tab's right edge when the tab sits at itemViewLeft, e.g. 440 + 200
            // = 640.
            float center = itemViewLeft + selfWidth;
            if (holderNext != null) {
                // neededScrollingRight is how far the strip must shift for the next tab to end up
                // centered. With a 160 px next tab: 640 − (540 − 80) = 180, which for a centered
                // tab equals the half widths 100 + 80.
                int itemViewLeftNext = holderNext.itemView.getMeasuredWidth();
                // 右边添加的距离
                float neededScrollingRight = center - (parentWidth / 2.0f - itemViewLeftNext / 2.0f);

                // 当前移动的距离
                float currentNeededScrollingRight = positionOffset * neededScrollingRight;
                // The shift is scaled by the page offset: at offset 0.5 the strip shifts 90, so
                // the tab's left offset becomes 440 − 90 = 350.
                offsetToCenter = (int) (itemViewLeft - currentNeededScrollingRight);
                if (mTabIndicatorFixText) {
                    if (holder instanceof DefaultAdapter.ViewHolder && holderNext instanceof DefaultAdapter.ViewHolder) {
                        // 指示器贴合文本时，按前后两个标题的位置计算移动距离
                        mIndicatorScrollLeft = holder.itemView.getMeasuredWidth() - ((DefaultAdapter.ViewHolder) holder).title.getLeft();
                        // With the items side by side, the left edge travels the rest of the
                        // current item plus the next title's inset: a 200 px item whose title
                        // starts at 30, next to a title starting at 20, gives 170 + 20 = 190. If
                        // either holder is not a DefaultAdapter holder, the previous values are
                        // kept.
                        mIndicatorScrollLeft += ((DefaultAdapter.ViewHolder) holderNext).title.getLeft();

                        // The right edge travels between the two titles' right edges, so titles of
                        // different widths make the line grow or shrink as it moves.
                        mIndicatorScrollRight = holder.itemView.getMeasuredWidth() - ((DefaultAdapter.ViewHolder) holder).title.getRight();
                        mIndicatorScrollRight += ((DefaultAdapter.ViewHolder) holderNext).title.getRight();
                    }
                } else {
                    // 移动距离为前后两个item宽度各一半之和
                    mIndicatorScrollLeft = holder.itemView.getMeasuredWidth() / 2 + holderNext.itemView.getMeasuredWidth() / 2;
                    // Both ends travel the same distance, 180 in the running example, so the
                    // fixed-length line keeps its length.
                    mIndicatorScrollRight = mIndicatorScrollLeft;
                }
            } else {
                // Without a next tab view the tab is only placed at itemViewLeft, and the
                // indicator does not travel.
                offsetToCenter = (int) itemViewLeft;
                mIndicatorScrollLeft = 0;
                mIndicatorScrollRight = 0;
            }
            // When true, the line stays under the tab at position whatever the offset, because
            // onDraw multiplies these zero distances by the interpolated offset.
            if (fitIndicator) {
                mIndicatorScrollLeft = 0;
                mIndicatorScrollRight = 0;
            }
        } else {
            // 滚动到目标Tab的时候item还没绘制出来,那就在draw的时候再滚一次
            mRequestScrollToTab = true;
        }
        // dx is this offset minus the previous one, so it must be computed before
        // mOldPositionOffset is overwritten below; its sign gives the swipe direction.
        updateCurrentIndicatorPosition(position, positionOffset - mOldPositionOffset, positionOffset);

        // onDraw places the line from this value, which is the pager's left-hand page during a
        // swipe and not necessarily the highlighted tab.
        mIndicatorPosition = position;
        // Stops any running fling of the strip so it does not fight the explicit positioning that
        // follows.
        stopScroll();
        // When the holder was missing, offsetToCenter is still 0, so the tab is scrolled to the
        // left edge until onDraw retries.
        if ((position != mOldPosition || offsetToCenter != mOldScrollOffset)) {
            mLinearLayoutManager.scrollToPositionWithOffset(position, offsetToCenter);
        }
        // With zero height there is no line to draw, so no redraw is requested; the tabs still
        // update through the adapter.
        if (mIndicatorHeight > 0) {
            invalidate();
        }

        // Kept for the next call and for onDraw, which reads mOldPositionOffset as the current
        // page offset.
        mOldPosition = position;
        mOldScrollOffset = offsetToCenter;
        mOldPositionOffset = positionOffset;
    }

    /**
     * 更新当前指示器位置
     *
     * @param indicatorPosition 当前指示器位置
     * @param dx                x轴偏移量
     * @param offsetPercent     偏移百分比
     */
    public void updateCurrentIndicatorPosition(int indicatorPosition, float dx, float offsetPercent) {
        // Decides which tab to highlight while the pager scrolls; -1 after the direction checks
        // means no change.
        if (mAdapter == null) {
            return;
        }
        // With mPositionThreshold 0.6, a forward swipe (offset rising) highlights the next tab at
        // about 0.6, e.g. position 2 at offset 0.65 highlights tab 3. A backward swipe highlights
        // position again once the offset falls to about 0.4. The 0.001 margin absorbs float
        // rounding, and dx 0 leads to -1.
        if (dx > 0 && offsetPercent >= mPositionThreshold - 0.001f) {//向左滑动
            indicatorPosition++;
        } else if (dx < 0 && offsetPercent <= 1 - mPositionThreshold + 0.001f) {//向右滑动
        } else {
            indicatorPosition = -1;
        }
        //重写indicatorPosition
        if (isClickItem) {
            // A tab click overrides the threshold result, so tabs passed during the smooth scroll
            // are not highlighted. isClickItem is cleared when the pager returns to idle, or at
            // once when the click moves no page.
            indicatorPosition = itemClickPosition;
        }
        // Skipping an unchanged position avoids rebinding every tab on each scroll frame.
        if (indicatorPosition >= 0 && indicatorPosition != mAdapter.getCurrentIndicatorPosition()) {
            mAdapter.setCurrentIndicatorPosition(indicatorPosition);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The line starts under this tab and slides toward the next one by the interpolated
        // offset.
        ViewHolder holder = findViewHolderForAdapterPosition(mIndicatorPosition);
        // Only DefaultAdapter holders have a title to measure, so with another adapter, or while
        // this tab is off screen, nothing is drawn. A pending scroll is retried with the pager's
        // current item. The flag is cleared first, so a retry that still finds no tab sets it
        // again for the next draw.
        if (!(holder instanceof DefaultAdapter.ViewHolder)) {
            if (mRequestScrollToTab) {
                mRequestScrollToTab = false;
                scrollToTab(mViewPager.getCurrentItem());
            }
            return;
        } else {
            mRequestScrollToTab = false;
        }
        // The item's left edge is in this view's coordinates and title edges are relative to the
        // item, so adding them gives the line's x positions.
        float pivotX = holder.itemView.getLeft();
        float leftX;
        float rightX;
        if (mTabIndicatorFixText) {
            TextView title = ((DefaultAdapter.ViewHolder) holder).title;
            leftX = pivotX + title.getLeft();
            rightX = pivotX + title.getRight();
        } else {
            // With an item at 440 that is 200 px wide and a length of 12, the line runs from 534
            // to 546.
            float centerX = pivotX + holder.itemView.getWidth() / 2.0f;
            leftX = centerX - mTabIndicatorLength / 2.0f;
            rightX = leftX + mTabIndicatorLength;
        }
        // 有偏移量时的偏移量计算
        float tempMoveLeft = mIndicatorScrollLeft * mStartInterpolator.getInterpolation(mOldPositionOffset);
        // The left end follows an accelerating curve and the right end a decelerating one, so the
        // right end leads, the line stretches mid-swipe and then contracts. At offset 0.5 with 180
        // px of travel, the left end moves 180 × 0.25 = 45 and the right end 180 × 0.9375 ≈ 169.
        float tempMoveRight = mIndicatorScrollRight * mEndInterpolator.getInterpolation(mOldPositionOffset);

        leftX = leftX + tempMoveLeft;
        rightX = rightX + tempMoveRight;
        // The stroke is centered on this y, so its bottom edge sits mIndicatorBottomPadding above
        // the view's bottom; the half height uses integer division, so an odd height rounds down.
        float indicatorY = getHeight() - mIndicatorHeight / 2 - mIndicatorBottomPadding;
        // Round caps extend each end by half the stroke width beyond leftX and rightX.
        mIndicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        mIndicatorPaint.setStrokeWidth(mIndicatorHeight);
        mIndicatorPaint.setAntiAlias(true);
        mIndicatorPaint.setColor(mIndicatorColorId);
        // View.draw calls onDraw before the children are drawn, so a tab view with an opaque
        // background covers the line.
        canvas.drawLine(leftX, indicatorY, rightX, indicatorY, mIndicatorPaint);
    }

    /**
     * Non-static, so besides the layout passed in it also writes isClickItem of the enclosing
     * layout.
     */
    public class ViewPagerOnPageChangeListener implements IOnPageChangeListener {

        /**
         * Last state reported by the pager; it starts at 0, the idle value.
         */
        public int mScrollState;

        public final DesignerTabLayout mDesignerTabLayout;

        public ViewPagerOnPageChangeListener(DesignerTabLayout designerTabLayout) {
            mDesignerTabLayout = designerTabLayout;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Every scroll frame repositions the strip and updates the highlight with the live
            // offset.
            mDesignerTabLayout.scrollToTab(position, positionOffset, false);
        }

        @Override
        public void onPageSelected(int position) {
            // Only jumps made while the pager is idle, such as setCurrentItem without smooth
            // scrolling, come through here; during drags and settling, onPageScrolled already
            // tracks the page. SCROLL_STATE_IDLE resolves to RecyclerView's constant, which has
            // the same value as the pagers' idle state.
            if (mScrollState == SCROLL_STATE_IDLE && mDesignerTabLayout.mIndicatorPosition != position) {
                mDesignerTabLayout.scrollToTab(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mScrollState = state;
            // Ends click mode once the smooth scroll from a tab click settles, so later swipes use
            // the threshold again.
            if (state == SCROLL_STATE_IDLE) {
                isClickItem = false;
            }
        }
    }

    /**
     * Common callback shape; ViewPagerImpl and ViewPager2Impl forward their pager's own callbacks
     * to it.
     */
    public interface IOnPageChangeListener {
        /**
         * This method will be invoked when the current page is scrolled, either as part
         * of a programmatically initiated smooth scroll or a user initiated touch scroll.
         *
         * @param position             Position index of the first page currently being displayed.
         *                             Page position+1 will be visible if positionOffset is nonzero.
         * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
         * @param positionOffsetPixels Value in pixels indicating the offset from position.
         */
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        /**
         * This method will be invoked when a new page becomes selected. Animation is not
         * necessarily complete.
         *
         * @param position Position index of the new selected page.
         */
        void onPageSelected(int position);

        /**
         * Called when the scroll state changes. Useful for discovering when the user
         * begins dragging, when a setCurrentItem is settling into place, or when the
         * view pager is idle after settling into place.
         *
         * @param state The new adapter state; one of {@link ViewPager#SCROLL_STATE_IDLE},
         *              {@link ViewPager#SCROLL_STATE_DRAGGING} or {@link ViewPager#SCROLL_STATE_SETTLING}
         */
        void onPageScrollStateChanged(int state);
    }

    /**
     * Lets the layout and its adapters drive either a ViewPager or a ViewPager2 through one set of
     * calls.
     */
    public interface IViewPager {
        /**
         * Get the position of the currently selected page.
         *
         * @return position of the currently selected page.
         */
        int getCurrentItem();

        /**
         * Set the currently selected page. If the ViewPager has already been through its first
         * layout with its current adapter there will be a smooth animated transition between
         * the current item and the specified item.
         *
         * @param item         Item index to select
         * @param smoothScroll True to smoothly scroll to the new item, false to transition immediately
         */
        void setCurrentItem(int item, boolean smoothScroll);

        /**
         * Returns the number of items in the data set held by the adapter.
         *
         * @return The total number of items in this adapter.
         */
        int getItemCount();

        /**
         * This method may be called by the ViewPager to obtain a title string
         * to describe the specified page. This method may return null
         * indicating no title for this page. The default implementation returns
         * null.
         *
         * @param position The position of the title requested
         * @return A title for the requested page
         */
        CharSequence getPageTitle(int position);

        /**
         * Implementations wrap the listener in the pager's own callback type; each call registers
         * one more.
         */
        void addOnPageChangeListener(IOnPageChangeListener onPageChangeListener);
    }

    /**
     * Holds the pager and a copy of the styling taken from the layout, which subclasses bind tabs
     * from. Its indicator position, not the layout's, marks which tab is highlighted.
     */
    public abstract static class Adapter<T extends ViewHolder> extends RecyclerView.Adapter<T> {

        public IViewPager mViewPager;
        /**
         * 选中指示器position
         */
        public int mIndicatorPosition;

        @StyleRes
        public int mTabTextAppearance;
        @DrawableRes
        public int mTabBackgroundResId;
        public int mTabPaddingStart;
        public int mTabPaddingTop;
        public int mTabPaddingEnd;
        public int mTabPaddingBottom;
        public int mTabSelectedTextColor;
        public int mTabUnselectedTextColor;
        public int mTabOnScreenLimit;

        public Adapter(IViewPager viewPager) {
            this.mViewPager = viewPager;
        }

        public IViewPager getViewPager() {
            return mViewPager;
        }

        /**
         * Only stores the value; callers then call notifyDataSetChanged so bound views pick up the
         * selected state.
         */
        public void setCurrentIndicatorPosition(int position) {
            this.mIndicatorPosition = position;
        }

        public int getCurrentIndicatorPosition() {
            return this.mIndicatorPosition;
        }

        public void setTabPadding(int tabPaddingStart, int tabPaddingTop, int tabPaddingEnd, int tabTextBottomPadding) {
            this.mTabPaddingStart = tabPaddingStart;
            this.mTabPaddingTop = tabPaddingTop;
            this.mTabPaddingEnd = tabPaddingEnd;
            // The text bottom padding is stored as the bottom value, and DefaultAdapter applies it
            // as the title's bottom margin.
            this.mTabPaddingBottom = tabTextBottomPadding;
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
     * Titles and counts come from the wrapped ViewPager's PagerAdapter.
     */
    public static class ViewPagerImpl implements IViewPager {

        @NonNull
        public ViewPager viewPager;

        public ViewPagerImpl(@NonNull ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public int getCurrentItem() {
            return viewPager.getCurrentItem();
        }

        @Override
        public void setCurrentItem(int item, boolean smoothScroll) {
            viewPager.setCurrentItem(item, smoothScroll);
        }

        @Override
        public int getItemCount() {
            // 0 while no adapter is set, so the strip stays empty.
            return viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Null when no adapter is set; the title is passed unchanged to setText when tabs are
            // bound.
            return viewPager.getAdapter() != null ? viewPager.getAdapter().getPageTitle(position) : null;
        }

        @Override
        public void addOnPageChangeListener(IOnPageChangeListener onPageChangeListener) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The null checks turn a null listener into a no-op; otherwise each callback
                    // passes through unchanged.
                    if (onPageChangeListener != null) {
                        onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    if (onPageChangeListener != null) {
                        onPageChangeListener.onPageSelected(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    if (onPageChangeListener != null) {
                        onPageChangeListener.onPageScrollStateChanged(state);
                    }
                }
            });
        }
    }

    /**
     * ViewPager2's adapter has no titles, so titles come from the array given at construction.
     */
    public static class ViewPager2Impl implements IViewPager {

        @NonNull
        public ViewPager2 viewPager2;
        public CharSequence[] titles;

        public ViewPager2Impl(@NonNull ViewPager2 viewPager2, CharSequence[] titles) {
            this.viewPager2 = viewPager2;
            this.titles = titles;
        }

        @Override
        public int getCurrentItem() {
            return viewPager2.getCurrentItem();
        }

        @Override
        public void setCurrentItem(int item, boolean smoothScroll) {
            viewPager2.setCurrentItem(item, smoothScroll);
        }

        @Override
        public int getItemCount() {
            return viewPager2.getAdapter() != null ? viewPager2.getAdapter().getItemCount() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Null when no array was given or the position is past its end.
            return titles != null && titles.length > position ? titles[position] : null;
        }

        @Override
        public void addOnPageChangeListener(IOnPageChangeListener onPageChangeListener) {
            viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (onPageChangeListener != null) {
                        onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    if (onPageChangeListener != null) {
                        onPageChangeListener.onPageSelected(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    if (onPageChangeListener != null) {
                        onPageChangeListener.onPageScrollStateChanged(state);
                    }
                }
            });
        }
    }

    /**
     * 默认的Adapter 数据由外部提供
     */
    public class DefaultAdapter extends Adapter<DefaultAdapter.ViewHolder> {

        /**
         * One flag per page, sized in the constructor; onBindViewHolder treats positions past its
         * size as having no dot.
         */
        public List<Boolean> redDots = new ArrayList<>();
        /**
         * Set and cleared by the animation's listener while the scale animation runs.
         */
        public boolean animationStart = false;
        /**
         * A single animation shared by all tab titles; binding the selected tab cancels it and
         * starts it again on that title.
         */
        public Animation scaleAnimation;

        /**
         * Inside this inner class, names that Adapter declares (padding, colors,
         * mTabTextAppearance, mTabOnScreenLimit) resolve to the adapter's copies.
         * mTabSelectedTextSize, mTabUnselectedTextSize, mTabTextIsAllBold and the click fields are
         * read from the enclosing layout.
         */
        public DefaultAdapter(IViewPager viewPager) {
            super(viewPager);
            // The scale is fixed when the adapter is built, e.g. 18 px selected over 16 px
            // unselected gives 1.125.
            float tabScale = (float) mTabSelectedTextSize / (float) mTabUnselectedTextSize;
            // Pivoting at the view's center makes the title grow evenly on all sides; fillAfter
            // keeps the enlarged size after the 150 ms run ends.
            scaleAnimation = new ScaleAnimation(1.0f, tabScale, 1.0f, tabScale, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(150);
            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    animationStart = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animationStart = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The red-dot list is sized once from the pager's count at construction. setRedDot
            // indexes into it, so a position at or beyond that size throws
            // IndexOutOfBoundsException.
            for (int i = 0; i < viewPager.getItemCount(); i++) {
                redDots.add(false);
            }
        }

        /**
         * 设置红点
         *
         * @param index 位置
         * @param show  是否显示红点
         */
        public void setRedDot(int index, boolean show) {
            //没有改变不需要设置
            if (redDots.get(index) == show) {
                // An unchanged flag returns without rebinding.
                return;
            }
            redDots.set(index, show);
            // Rebinds only this tab instead of the whole strip.
            notifyItemChanged(index);
        }

        @Override
        public DefaultAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab, parent, false);
            TextView tabTitle = itemView.findViewById(R.id.tv_tab);
            tabTitle.setTextAppearance(parent.getContext(), mTabTextAppearance);
            if (mTabOnScreenLimit > 0) {
                // With a limit of 4 and a 1080 px strip, each title is fixed at 270 px wide; its
                // margins add to the item's width.
                int itemWidth = parent.getMeasuredWidth() / mTabOnScreenLimit;
                tabTitle.setMaxWidth(itemWidth);
                tabTitle.setMinWidth(itemWidth);
            }
            tabTitle.setTextAppearance(tabTitle.getContext(), mTabTextAppearance);
            // The pixel size is set after the text appearance, so it overrides any size the
            // appearance sets.
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabUnselectedTextSize);
            // The color follows the view's selected state, which onBindViewHolder sets.
            tabTitle.setTextColor(createColorStateList(mTabUnselectedTextColor, mTabSelectedTextColor));
            if (mTabBackgroundResId != 0) {
                tabTitle.setBackgroundDrawable(AppCompatResources.getDrawable(tabTitle.getContext(), mTabBackgroundResId));
            }
            // The tab padding values become the title's margins inside the item layout, and only
            // when its layout params support margins.
            ViewGroup.LayoutParams layoutParams = tabTitle.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) layoutParams;
                mlp.setMarginStart(mTabPaddingStart);
                mlp.setMarginEnd(mTabPaddingEnd);
                mlp.topMargin = mTabPaddingTop;
                mlp.bottomMargin = mTabPaddingBottom;
                tabTitle.setLayoutParams(mlp);
            }
            return new DefaultAdapter.ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull DefaultAdapter.ViewHolder viewHolder, int position) {
            // A null title shows as empty text.
            CharSequence tab = getViewPager().getPageTitle(position);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
            // Holders are recycled, so the margin is reset for every other position instead of
            // only being set for the first.
            if (position == 0) {
                layoutParams.leftMargin = DimensionUtil.dip2px(5);
            } else {
                layoutParams.leftMargin = 0;
            }

            viewHolder.title.setText(tab);
            viewHolder.title.setTextColor(createColorStateList(mTabUnselectedTextColor, mTabSelectedTextColor));
            // Only the adapter's indicator position decides the selected state, which picks the
            // color from the state list.
            viewHolder.title.setSelected(getCurrentIndicatorPosition() == position);
            // With all-bold tabs, binding stops here for every tab, before the red dot and the
            // scale animation.
            if (mTabTextIsAllBold) {
                viewHolder.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                return;
            }
            // Set on every bind, because a recycled holder may still show a dot from another tab.
            viewHolder.redDot.setVisibility(position < redDots.size() && redDots.get(position) ? View.VISIBLE : View.GONE);
            if (getCurrentIndicatorPosition() == position) {
                viewHolder.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Restarting the shared animation on this title scales it from the unselected to
                // the selected size.
                if (scaleAnimation != null) {
                    scaleAnimation.cancel();
                }
                viewHolder.title.startAnimation(scaleAnimation);
            } else {
                viewHolder.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Drops any scale kept by fillAfter from when this view showed the selected tab,
                // then restores the unselected size.
                viewHolder.title.clearAnimation();
                viewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabUnselectedTextSize);
            }
        }

        /**
         * 根据传入的值,构建颜色选择器
         *
         * @param defaultColor  默认状态下的颜色值
         * @param selectedColor 选中状态下的颜色值
         */
        public ColorStateList createColorStateList(int defaultColor, int selectedColor) {
            // ColorStateList uses the first spec that matches, and the empty set matches every
            // state, so the selected entry must come first; a selected title gets selectedColor,
            // any other gets defaultColor.
            final int[][] states = new int[2][];
            final int[] colors = new int[2];
            int i = 0;

            states[i] = SELECTED_STATE_SET;
            colors[i] = selectedColor;
            i++;
            // Default enabled state
            states[i] = EMPTY_STATE_SET;
            colors[i] = defaultColor;
            return new ColorStateList(states, colors);
        }

        @Override
        public int getItemCount() {
            // The count follows the pager's adapter, while redDots keeps the size it had at
            // construction.
            return getViewPager().getItemCount();
        }

        /**
         * Inner class of DefaultAdapter; its click handler writes the layout's itemClickPosition
         * and isClickItem.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public View redDot;

            public ViewHolder(View view) {
                super(view);
                redDot = view.findViewById(R.id.redDot);
                title = view.findViewById(R.id.tv_tab);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // NO_POSITION when the holder no longer has an adapter position, as during
                        // removal; such clicks are ignored.
                        int adapterPosition = getAdapterPosition();
                        if (adapterPosition != NO_POSITION) {
                            //新增 点击事件位置获取
                            itemClickPosition = adapterPosition;
                            // Click mode makes updateCurrentIndicatorPosition highlight only the
                            // clicked tab while the pager scrolls past others.
                            isClickItem = true;

                            // A listener that returns true consumes the click: the pager does not
                            // move and click mode ends right away.
                            if (onTabItemClickListener == null || !onTabItemClickListener.onTabClick(adapterPosition)) {
                                if (getViewPager().getCurrentItem() == adapterPosition) {
                                    isClickItem = false;
                                }
                                // Smooth scrolling produces onPageScrolled frames, which move the
                                // strip and the indicator toward the clicked tab.
                                getViewPager().setCurrentItem(adapterPosition, true);
                            } else {
                                isClickItem = false;
                            }
                        }
                    }
                });
            }

        }
    }

    /**
     * 点击tab item 监听事件
     */
    public interface OnTabItemClickListener {

        /**
         * 监听tab item点击事件
         *
         * @param position tab item的位置
         * @return true:拦截; false:不拦截
         */
        boolean onTabClick(int position);
    }
}
