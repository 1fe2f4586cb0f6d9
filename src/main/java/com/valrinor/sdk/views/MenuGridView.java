/*
 * A GridView that reads one boolean style attribute when inflated from XML, then in setMenuAdapter
 * picks its column count from that flag and AR support. It binds the list from MenuDataManager
 * through the inner adapter and registers itself with MenuRegistry. onMeasure lets the grid size
 * itself to all of its rows. The adapter reuses item views through a holder kept in each view's
 * tag and sets every item's mask from two flags fixed when the adapter is built.
 */
package com.valrinor.sdk.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Keep;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.DebugLog;
import com.valrinor.common.mode.AppModeHelper;
import com.valrinor.sdk.view.ViewBinder;
import com.valrinor.talvario.newfunction.helper.FeatureFlags;
import com.valrinor.talvario.newfunction.helper.MenuDataManager;
import com.valrinor.talvario.newfunction.helper.MenuRegistry;
import com.valrinor.talvario.newfunction.model.MenuBean;
import com.valrinor.talvario.newfunction.model.MenuItemHolder;

import java.util.List;

/**
 * Grid of menu items; the column count depends on pid mode and AR support.
 *
 */
@Keep
public class MenuGridView extends GridView {

    public MenuGridView(Context context) {
        super(context);
        init(null);
    }

    public MenuGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MenuGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's size bits, so
        // AT_MOST with it lets the grid take the full height of its content instead of a bounded,
        // scrolling height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    private boolean isPid;
    private boolean isSupportAR;
    private MenuAdapter adapter;

    /**
     * Only the AttributeSet path sets isPid and isSupportAR; the one-argument constructor passes
     * null, so both stay false and setMenuAdapter then uses one column.
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MenuGridView, 0, 0);
            // Index 0 is the first attribute of the MenuGridView styleable; it falls back to false
            // when the attribute is absent.
            isPid = ta.getBoolean(0, false);
            isSupportAR = AppModeHelper.isArSupported();
            DebugLog.log("MenuGridView", isPid + "");
            ta.recycle();
        }
    }

    public void setMenuAdapter(final Activity activity, boolean isFirstRowLimited, boolean hideItems) {
        // For example, pid mode with AR gives 4 columns and without AR 3; outside pid mode, AR
        // gives 2 and no AR gives 1.
        setNumColumns(isPid ? (isSupportAR ? 4 : 3) : (isSupportAR ? 2 : 1));
        adapter = new MenuAdapter(isFirstRowLimited, hideItems, MenuDataManager.getMenus());
        setAdapter(adapter);

        // Clicks do nothing unless FeatureFlags is enabled; the grid position is passed on
        // unchanged as the index into MenuDataManager's menus.
        setOnItemClickListener((parent, view, position, id) -> {
            if (FeatureFlags.isEnabled()) {
                MenuDataManager.handleItemClick(activity, position);
            }
        });

        // Registration runs on every call, so calling setMenuAdapter again registers this view
        // again.
        MenuRegistry.register(this);
    }

    /**
     * @return is pid mode or not
     */
    public boolean isPid() {
        return isPid;
    }

    /**
     * get menu view by position
     *
     * @param position menu option position
     * @return menu view
     */
    public View getItemChild(int position) {
        // getChildAt counts attached children, so this matches an adapter position only while the
        // first item is child 0.
        return getChildAt(position);
    }

    private class MenuAdapter extends BaseAdapter {

        /**
         * These defaults are always overwritten by the constructor.
         */
        private boolean isFirstRowLimited = true, hideItems = false;
        private List<MenuBean> menuList;

        public MenuAdapter(boolean isFirstRowLimited, boolean hideItems, List<MenuBean> menuList) {
            this.menuList = menuList;
            this.isFirstRowLimited = isFirstRowLimited;
            this.hideItems = hideItems;
        }

        @Override
        public int getCount() {
            // A null list reports zero items, so getView is never asked for a row of a null list.
            return menuList == null ? 0 : menuList.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId carry no data; callers work from the position alone.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuItemHolder holder;
            // A new view is inflated and bound once; a recycled view brings its holder back
            // through its tag.
            if (null == convertView) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_menu_design, parent, false);
                holder = ViewBinder.bind(MenuItemHolder.class, convertView);
                convertView.setTag(holder);
            } else {
                holder = (MenuItemHolder) convertView.getTag();
            }
            holder.icon.setImageResource(menuList.get(position).getMenuPic());
            holder.title.setText(menuList.get(position).getMenuName());

            // the fourth item shows its mask inverted when the feature is off and the first row is not limited
            if (!FeatureFlags.isEnabled() && position == 3 && !isFirstRowLimited) {
                holder.maskView.setVisibility(hideItems ? View.VISIBLE : View.INVISIBLE);
            } else {
                holder.maskView.setVisibility(hideItems ? View.INVISIBLE : View.VISIBLE);
            }
            return convertView;
        }
    }
}
