/*
 * Configures and shows a dropdown of selectable items anchored below a view. A Builder collects
 * the item list, listeners, select, show and theme types and a title, and build copies them into a
 * pop. show() wraps them in a TPHSelectableListPopupView and opens it through XPopup at the bottom
 * of targetView, keeping the result in popupWindow. dismiss, destroy and isShow act on that stored
 * popup, and do nothing or report false while none is stored. Selection state lives in each
 * SelectableItem's selected flag, which the list view changes in place.
 */
package com.talvario.commonview.spinner;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.talvario.commonview.xpopup.XPopup;
import com.talvario.commonview.xpopup.core.BasePopupView;
import com.talvario.commonview.xpopup.enums.PopupPosition;
import com.talvario.commonview.xpopup.interfaces.XPopupCallback;

import java.util.List;
import java.util.Map;

public class TPHSelectPop {
    /**
     * Set by show() and cleared only by destroy(), so a dismissed popup is still held here.
     */
    public BasePopupView popupWindow;
    public SingleSelectListener singleSelectListener;
    public MultiSelectListener multiSelectListener;
    public List<? extends SelectableItem> items;
    /**
     * Neither Builder nor build() fills this; call setPopupCallback before show() for the callback
     * to reach XPopup.
     */
    public XPopupCallback popupCallback;

    public Map<String, String> priceMap;

    public SelectType selectType;
    public ShowType showType;
    public ThemeType themeType;
    public View targetView;

    public void setPopupCallback(XPopupCallback popupCallback) {
        this.popupCallback = popupCallback;
    }
    public String filterTitleName;


    public interface SingleSelectListener {
        void onSelected(TPHSelectPop popupWindow, SelectableItem selectedItem);

    }

    public interface MultiSelectListener {
        void onMultiSelected(TPHSelectPop popupWindow, List<SelectableItem> selectedItems);
    }

    /**
     * Plain id and name pair plus a mutable selected flag; it defines no equals, so comparisons of
     * plain items fall back to object identity.
     */
    public static class SelectableItem {

        public SelectableItem() {
        }

        public SelectableItem(String id, String name) {
            this.name = name;
            this.id = id;
        }

        public String id;

        public String name;

        /**
         * Reads only the "id" and "name" keys; selected starts false.
         */
        public static SelectableItem fromJson(JSONObject json) {
            return new SelectableItem(json.getString("id"), json.getString("name"));
        }

        public boolean selected;
    }

    public enum SelectType {
        SINGLE,
        MULTI;

        /**
         * Only code 1 means SINGLE; every other value, including 0, yields MULTI.
         */
        public static SelectType from(int type) {
            switch (type) {
                case 1:
                    return SINGLE;
                default:
                    return MULTI;
            }
        }
    }


    public enum ThemeType {
        Light,
        Dark;

        /**
         * Only ThemeStyle.Light maps to Light; Dark and null both map to Dark.
         */
        public static ThemeType from(TPHSpinnerGroup.ThemeStyle themeStyle) {
            if (themeStyle == TPHSpinnerGroup.ThemeStyle.Light) {
                return Light;
            }

            return Dark;
        }
    }

    public enum ShowType {

        LINEAR,
        WATERFALL,
        TAG,
        EDIT;


        /**
         * The numeric codes do not follow declaration order: 1 gives LINEAR, 2 TAG, 3 WATERFALL
         * and anything else LINEAR, so ordinal() cannot stand in for the code.
         */
        public static ShowType from(int style) {
            switch (style) {
                case 1:
                    return LINEAR;
                case 2:
                    return TAG;
                case 3:
                    return WATERFALL;
                default:
                    return LINEAR;
            }
        }
    }

    /**
     * Each fluent setter stores one value and returns the same Builder. Fields left unset stay
     * null, and the list view later turns null show, select and theme types into LINEAR, SINGLE
     * and Light.
     */
    public static class Builder {

        public List<? extends SelectableItem> items;
        public SingleSelectListener singleSelectListener;
        public MultiSelectListener multiSelectListener;
        public SelectType selectType;
        public ShowType showType;
        public ThemeType themeType;
        public View targetView;
        public Map<String, String> priceMap;
        public String filterTitleName;

        public Builder data(List<? extends SelectableItem> items) {
            this.items = items;
            return this;
        }

        public Builder showType(ShowType showType) {
            this.showType = showType;
            return this;
        }

        public Builder selectType(SelectType selectType) {
            this.selectType = selectType;
            return this;
        }

        public Builder themeType(ThemeType themeType) {
            this.themeType = themeType;
            return this;
        }

        public Builder withView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder singleListener(SingleSelectListener selectListener) {
            this.singleSelectListener = selectListener;
            return this;
        }

        public Builder multiListener(MultiSelectListener multiListener) {
            this.multiSelectListener = multiListener;
            return this;
        }

        public Builder filterTitleName(String filterTitleName) {
            this.filterTitleName = filterTitleName;
            return this;
        }


        /**
         * Copies references, not contents, so the item list and its selected flags are shared with
         * whoever supplied them.
         */
        public TPHSelectPop build() {
            TPHSelectPop pop = new TPHSelectPop();
            pop.items = this.items;
            pop.singleSelectListener = this.singleSelectListener;
            pop.multiSelectListener = this.multiSelectListener;
            pop.selectType = this.selectType;
            pop.showType = this.showType;
            pop.themeType = this.themeType;
            pop.targetView = this.targetView;
            pop.priceMap = this.priceMap;
            pop.filterTitleName = this.filterTitleName;
            return pop;
        }
    }

    /**
     * Returns silently when no anchor view is set. Each call builds a fresh content view and popup
     * and overwrites popupWindow, without dismissing one that is already stored.
     */
    public void show() {
        if (targetView == null) {
            return;
        }
        TPHSelectableListPopupView content = new TPHSelectableListPopupView(this, targetView.getContext(), items, showType, selectType, themeType, filterTitleName);
        content.setMultiSelectListener(multiSelectListener);
        content.setSingleSelectListener(singleSelectListener);
        popupWindow = new XPopup.Builder(targetView.getContext()).atView(targetView)
                .setPopupCallback(popupCallback)
                .popupPosition(PopupPosition.Bottom).asCustom(content).show();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Destroys and drops the stored popup, so isShow then reports false and a later show() builds
     * a new one.
     */
    public void destroy() {
        if (popupWindow != null) {
            popupWindow.destroy();
            popupWindow = null;
        }
    }

    public boolean isShow() {
        if (popupWindow != null) {
            return popupWindow.isShow();
        }
        return false;
    }

}
