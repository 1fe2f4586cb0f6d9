/*
 * Builds a horizontal bottom navigation bar from a MainTabModel. setMainTabModel applies the
 * background, top-corner outline and elevation, then rebuilds one equal-width tab view per tab
 * item in index order. Taps go through onTabItemClick, which asks the OnTabSelectedListener before
 * moving the selection, and setSelectTab flips the selected state from the old tab to the new one.
 * mCurrentPosition and mTabMap are the shared state, and both are reset on each rebuild.
 */
package com.valrinor.hshomepage.view;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.valrinor.hshomepage.maintab.MainTabModel;
import com.talvario.utils.ClickUtils;
import com.talvario.utils.ColorUtil;
import com.talvario.utils.DimensionUtil;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HS底部导航组件，支持动态配置
 */
public class BottomBar extends Hilt_BottomBar {


    /**
     * Key of the selected tab in mTabMap; -1 means none, as right after initTab.
     */
    public int mCurrentPosition;

    public MainTabModel mainTabModel;
    public OnTabSelectedListener mListener;

    /**
     * Tab views keyed by their item's getIndex(); a duplicate index keeps only the last view in
     * the map, though every view is still added to the layout.
     */
    public Map<Integer, DesignerBottomBarTab> mTabMap = new HashMap<>();

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);

        setClipChildren(false);
        setClipToPadding(false);
    }

    @Override
    public LinearLayout.LayoutParams generateDefaultLayoutParams() {
        // Width 0 with weight 1 splits the horizontal space equally, e.g. four tabs on a 400 px
        // wide bar with no padding get 100 px each.
        if (getOrientation() == HORIZONTAL) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0,
                    LayoutParams.MATCH_PARENT);
            params.weight = 1;
            return params;
        } else {
            return super.generateDefaultLayoutParams();
        }
    }

    /**
     * The model must be stored first, because setBottomBarBg and initTab both read mainTabModel.
     */
    public void setMainTabModel(MainTabModel tabModel) {
        mainTabModel = tabModel;

        setBottomBarBg();
        initTab();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public final void setBottomBarBg() {
        // A non-empty bgColor wins; bgImg is used only when no color is given.
        if (!TextUtils.isEmpty(mainTabModel.getBgColor())) {
            setBackgroundColor(ColorUtil.safeParseColor(mainTabModel.getBgColor(), mainTabModel.getBgColor()));
        } else if (!TextUtils.isEmpty(mainTabModel.getBgImg())) {
            Phenix.instance().with(getContext()).load(mainTabModel.getBgImg()).succListener(new IPhenixListener<SuccPhenixEvent>() {
                @Override
                public boolean onHappen(SuccPhenixEvent event) {
                    // The image arrives asynchronously; intermediate frames are skipped and only
                    // the final drawable becomes the background.
                    if (event.getDrawable() != null && !event.isIntermediate()) {
                        BitmapDrawable drawable = event.getDrawable();
                        setBackground(drawable);
                    }
                    return true;
                }
            }).fetch();
        }
        if (mainTabModel.getCornerDp() > 0) {
            // 圆角
            setClipToOutline(true);
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // doubled height keeps the bottom corners square
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() * 2, DimensionUtil.dip2px(mainTabModel.getCornerDp()));
                }
            });
        }
        // Elevation and corner radius are given in dp and converted to pixels before use.
        if (mainTabModel.getElevation() > 0) {
            // 阴影
            ViewCompat.setElevation(this, DimensionUtil.dip2px(mainTabModel.getElevation()));
        }
    }

    public final void initTab() {
        // Resetting to -1 means the first setSelectTab finds no old tab under key -1 and just
        // selects the new one.
        mCurrentPosition = -1;
        mTabMap.clear();
        removeAllViews();

        List<MainTabModel.TabItem> tabs = mainTabModel.getTabs();
        if (tabs != null && !tabs.isEmpty()) {
            // Items are sorted ascending by index so views are added left to right in that order,
            // e.g. indexes 2, 0, 1 become 0, 1, 2.
            Collections.sort(tabs, new Comparator<MainTabModel.TabItem>() {
                @Override
                public int compare(MainTabModel.TabItem o1, MainTabModel.TabItem o2) {
                    return o1.getIndex() - o2.getIndex();
                }
            });
            for (MainTabModel.TabItem tabItem : tabs) {
                addTabItem(tabItem);
            }
        }
    }

    public final void addTabItem(MainTabModel.TabItem tabItem) {
        DesignerBottomBarTab tab = new DesignerBottomBarTab(getContext());
        tab.setTabData(tabItem);
        // Each tab view routes its taps to onTabItemClick with itself as the argument.
        ClickUtils.onClick(tab, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabItemClick(tab);
            }
        });
        addView(tab, generateDefaultLayoutParams());
        mTabMap.put(tabItem.getIndex(), tab);
    }

    /**
     * Called when a tab is selected or reselected.
     */
    public interface OnTabSelectedListener {

        /**
         * Called when a tab enters the selected state.
         *
         * @param tab      The tab that was selected
         * @param position The position of the tab that was selected.
         * @return true if the tab should become selected
         */
        boolean onTabSelected(DesignerBottomBarTab tab, int position, int currentPosition);

        /**
         * Called when a tab that is already selected is chosen again by the user.
         *
         * @param tab      The tab that was reselected.
         * @param position The position of the tab that was reselected.
         */
        void onTabReselected(DesignerBottomBarTab tab, int position);
    }

    /**
     * Without a listener a tap does nothing. Tapping the current tab re-applies its selection and
     * reports a reselect; any other tab becomes selected only if onTabSelected returns true, e.g.
     * current 0, tap 2, listener returns false: tab 0 stays selected.
     */
    public final void onTabItemClick(DesignerBottomBarTab tab) {
        if (mListener != null) {
            int position = tab.getTabIndex();
            if (mCurrentPosition == position) {
                setSelectTab(position);

                mListener.onTabReselected(tab, position);
            } else {
                boolean isSelectedTab = mListener.onTabSelected(tab, position, mCurrentPosition);
                if (isSelectedTab) {
                    setSelectTab(position);
                }
            }
        }
    }

    /**
     * Selects in code through the same path as a tap, so the listener can still veto and must
     * already be set.
     */
    public void setCurrentItem(int position) {
        if (position >= 0 && position < mTabMap.size()) {
            DesignerBottomBarTab tab = mTabMap.get(position);
            if (tab != null) {
                onTabItemClick(tab);
            }
        }
    }

    public void setSelectTab(int pos) {
        // Positions outside 0 to size-1 are ignored; with three tabs, setSelectTab(3) changes
        // nothing.
        if (pos >= 0 && pos < mTabMap.size()) {
            // Example: current 0 and pos 2 deselects tab 0, stores 2 and selects tab 2; a pos
            // equal to the current one just re-marks it selected.
            if (mCurrentPosition != pos) {
                // 取消原先的 tab 选中
                DesignerBottomBarTab tabOld = mTabMap.get(mCurrentPosition);
                if (tabOld != null) {
                    tabOld.setSelected(false);
                }
            }
            mCurrentPosition = pos;
            // 设置现在的 tab
            DesignerBottomBarTab tabSelect = mTabMap.get(mCurrentPosition);
            if (tabSelect != null) {
                tabSelect.setSelected(true);
            }
        }
    }

    public int getCurrentSelectedItemPosition() {
        return mCurrentPosition;
    }
}
