/*
 * Coordinates nested vertical scrolling between an outer root RecyclerView and the currently
 * active inner child RecyclerView. It accepts vertical nested scrolls only while a child list is
 * set. When the root list pre-scrolls and the child's enclosing item sits exactly at mListHeadY,
 * it diverts the delta to the child list or scrolls the root itself. Each diverted step reports
 * SETTLING to the listener and pauses images, and the end of a touch or fling reports IDLE and
 * resumes them. setRoot and setCurrentChild must receive RecyclerViews, since both cast.
 */
package com.talvario.designerdxc.core.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.android.dxcontainer.DXContainerExposeManager;
import com.taobao.android.dxcontainer.IDXContainerWrapper;
import com.taobao.android.dxcontainer.adapter.DXContainerBaseLayoutManager;
import com.taobao.android.dxcontainer.vlayout.layout.MarginLayoutHelper;

public class TalvarioRootContainer extends FrameLayout implements IDXContainerWrapper, NestedScrollingParent2 {
    /**
     * Axes accepted for the current nested scroll. This value is reported by getNestedScrollAxes
     * and reset to none when the scroll stops.
     */
    public int mAxes;
    public RecyclerView mRootList;
    public RecyclerView mChildList;
    public OnScrollListener mOnScrollListener;
    /**
     * Offset within the root list at which the child list's item is treated as docked. It is set
     * through setTopHeight and defaults to 0.
     */
    public int mListHeadY;
    public final boolean needImageSmoothStrategy = false;

    public interface OnScrollListener {
        void onScrollStateChanged(ViewGroup rootContainer, ViewGroup currentContainer, int scrollState);
    }

    public TalvarioRootContainer(@NonNull Context context) {
        super(context);
        mListHeadY = 0;
    }


    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }

    @Override
    public void setTopHeight(int topHeight) {
        mListHeadY = topHeight;
    }

    @Override
    public boolean onStartNestedScroll(@Nullable View child, @NonNull View target, int axes, int type) {
        // Requires exactly the vertical axis, so a scroll that also declares horizontal is
        // refused.
        return mChildList != null && axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        mAxes = axes;
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        mAxes = ViewCompat.SCROLL_AXIS_NONE;
        // Both the end of a drag and the end of a fling report IDLE, so a drag followed by a fling
        // reports it twice.
        if (type == ViewCompat.TYPE_TOUCH) {
            handlerScrolled();
        }
        if (ViewCompat.TYPE_NON_TOUCH == type) {
            handlerScrolled();
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // A target that consumed nothing yet had distance left has hit its edge, so its fling is
        // stopped.
        if (dyConsumed == 0 && dyUnconsumed != 0) {
            ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
        }
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (mChildList == null) {
            return;
        }
        // Top of the child's ancestor that is a direct child of the root list, or MAX_VALUE when
        // the chain does not reach it.
        int childTop = getViewTop(mRootList, mChildList);
        if (childTop == Integer.MAX_VALUE) {
            return;
        }
        // Only scrolls driven by the root list are redirected. Scrolls started inside the child
        // list pass through untouched.
        if (target == mRootList) {
            onParentScrolling(childTop, dy, consumed);
        }
    }

    /**
     * Climbs parents until one sits directly under root and returns its top. For example, a child
     * list nested inside an item at top 120 yields 120.
     */
    public final int getViewTop(View root, View view) {
        if (view == null) {
            return Integer.MAX_VALUE;
        }
        if (view.getParent() == root) {
            return view.getTop();
        }
        return getViewTop(root, (View) view.getParent());
    }


    /**
     * Routes a scroll of the root list to the child or root list once the child list sits at the head position.
     */
    public final void onParentScrolling(int childTop, int dy, @NonNull int[] consumed) {
        // When the item is not docked, consumed is left unchanged and the root list scrolls
        // normally.
        if (childTop == mListHeadY) {
            // if dy > 0, parent list would scrolling to show child list
            // and if child list still has some item not show, child list override parent list scroll
            // or if parent list scroll to bottom, child list scroll
            if (dy > 0) {
                if (mChildList != null) {
                    if (mChildList.canScrollVertically(dy)) {
                        // The child takes the whole delta. For example, dy 30 scrolls the child 30
                        // px and consumed[1] = 30 keeps the root from moving again.
                        scrollBy(mChildList, dy);
                        consumed[1] = dy;
                    } else {
                        // Once the child reaches its end, the root is scrolled here by hand and
                        // the delta is marked consumed.
                        if (mRootList.canScrollVertically(dy)) {
                            scrollBy(mRootList, dy);
                            consumed[1] = dy;
                        } else {
                            ViewCompat.stopNestedScroll(mRootList, ViewCompat.TYPE_NON_TOUCH);
                        }
                    }
                    // Returning keeps an upward swipe out of the branch below that would stop the
                    // fling.
                    return;
                }
            }
            // if dy < 0, reverse that ,scroll down
            if (dy < 0) {
                // Scrolling back down goes to the child while it can still scroll up, or while its
                // first item sits above its resting offset.
                if (mChildList != null && (mChildList.canScrollVertically(dy) || isFirstViewReachTop())) {
                    consumed[1] = dy;
                    scrollBy(mChildList, dy);
                } else {
                    ViewCompat.stopNestedScroll(mRootList, ViewCompat.TYPE_NON_TOUCH);
                }
            } else {
                // Reached with dy of 0; the root's fling is stopped.
                ViewCompat.stopNestedScroll(mRootList, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

    /**
     * check first item reach top
     */
    public final boolean isFirstViewReachTop() {
        // Returns true when position 0 is laid out and its top is above the first layout helper's
        // top margin plus top padding. For example, margin 8 and padding 4 give 12, so a first
        // view at top 5 counts as reached. If position 0 is not laid out, it returns false. The
        // first helper is cast to MarginLayoutHelper.
        if (mChildList != null && mChildList.getLayoutManager() instanceof DXContainerBaseLayoutManager) {
            DXContainerBaseLayoutManager manager = (DXContainerBaseLayoutManager) mChildList.getLayoutManager();
            if (manager != null && manager.getLayoutHelpers() != null && !manager.getLayoutHelpers().isEmpty()) {
                MarginLayoutHelper helper = (MarginLayoutHelper) manager.getLayoutHelpers().get(0);
                int padding = 0;
                if (helper != null) {
                    padding = helper.getMarginTop() + helper.getPaddingTop();
                }
                View firstView = manager.findViewByPosition(0);
                if (firstView != null && firstView.getTop() < padding) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void scrollBy(ViewGroup child, int dy) {
        // Every diverted step reports SETTLING, not DRAGGING, even during a touch drag.
        child.scrollBy(0, dy);
        handlerScrolling();
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    @Override
    public int getNestedScrollAxes() {
        return mAxes;
    }

    @Override
    public void setRoot(ViewGroup root) {
        this.mRootList = (RecyclerView) root;
    }

    @Override
    public void setCurrentChild(ViewGroup child) {
        this.mChildList = (RecyclerView) child;
    }

    @Override
    public void setDXContainerExposeManager(DXContainerExposeManager exposeManager) {
    }


    public final void handlerScrolling() {
        if (this.mOnScrollListener != null) {
            this.mOnScrollListener.onScrollStateChanged(mRootList, mChildList, RecyclerView.SCROLL_STATE_SETTLING);
        }
        pauseImages();
    }

    public final void handlerScrolled() {
        if (this.mOnScrollListener != null) {
            this.mOnScrollListener.onScrollStateChanged(mRootList, mChildList, RecyclerView.SCROLL_STATE_IDLE);
        }
        resumeImages();
    }

    /**
     * Empty hooks for subclasses, called on each diverted scroll step and when the nested scroll
     * stops.
     */
    public void pauseImages() {
    }


    public void resumeImages() {
    }


}
