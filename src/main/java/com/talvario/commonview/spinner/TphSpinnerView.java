/*
 * A tap-to-open dropdown: tapping the view builds a TPHSelectPop from the configuration fields,
 * shows it, and rewrites the title text with whatever the user picks. The popup's show and dismiss
 * callbacks flip the arrow icon between its up and down forms, and the theme decides which icon
 * set and colours are used. Data, show type, select type, theme and filter title are handed to the
 * builder only once. The popup is then kept until the view is detached, when it is destroyed and
 * rebuilt on the next tap.
 */
package com.talvario.commonview.spinner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.commonview.xpopup.core.BasePopupView;
import com.talvario.commonview.xpopup.interfaces.SimpleCallback;
import com.talvario.utils.DimensionUtil;
import com.taobao.ihomed.ihomed_framework.R;

import java.util.List;

public class TphSpinnerView extends FrameLayout {

    /**
     * Handed to the popup builder on the first tap; a list set afterwards does not reach a popup
     * that is already built.
     */
    public List<? extends TPHSelectPop.SelectableItem> data;

    public TPHSelectPop.ShowType showType;

    public TPHSelectPop.SelectType selectType;

    /**
     * Shown by setTitle and restored when the single choice named "全部" is picked or a multi choice
     * comes back empty.
     */
    public String title;

    /**
     * Read at the moment of selection through a wrapper, so unlike the builder inputs it can be
     * replaced at any time.
     */
    public TPHSelectPop.SingleSelectListener singleListener;

    public TPHSelectPop.MultiSelectListener multiListener;

    public LinearLayout container;
    public TextView tvTitle;
    public ImageView imgArrow;

    public TPHSelectPop pop;

    /**
     * Only Dark gets dark styling; any other value, null included, gets the light background,
     * black text and black arrows.
     */
    public TPHSelectPop.ThemeType themeType;

    public String filterTitleName;

    public void setFilterTitleName(String filterTitleName) {
        this.filterTitleName = filterTitleName;
    }

    public interface ITphSpinnerCallback{
        void beforeShow();
    }

    /**
     * Called on every tap before the open-popup check, even when the popup is already showing;
     * cleared on detach, so it must be set again after re-attaching.
     */
    public ITphSpinnerCallback tphSpinnerCallback;

    public TphSpinnerView(@NonNull Context context) {
        super(context);
        initLayout(R.layout.tph_spiner);
    }

    public TphSpinnerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(R.layout.tph_spiner);
    }

    public TphSpinnerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(R.layout.tph_spiner);
    }

    public TphSpinnerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout(R.layout.tph_spiner);
    }

    /**
     * Makes the given layout the only child, finds the three views that the styling methods
     * change, and installs the click handler that opens the popup.
     */
    public void initLayout(int layoutId) {
        // Clearing first means a second call replaces the content instead of stacking two layouts.
        removeAllViews();
        // With a null parent, the inflated root's own layout_ attributes are not applied.
        addView(LayoutInflater.from(getContext()).inflate(layoutId,null));
        container = findViewById(R.id.ll_container);
        tvTitle = findViewById(R.id.tv_title);
        imgArrow = findViewById(R.id.img_arrow);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tphSpinnerCallback != null) {
                    tphSpinnerCallback.beforeShow();
                }

                // A tap while the popup is open does nothing beyond the callback above.
                if (pop != null && pop.isShow()) {
                    return;
                }

                // Built only when pop is null; after detach sets it to null, the next tap builds a
                // fresh popup from the current field values.
                if (pop == null) {
                    pop = new TPHSelectPop.Builder().withView(TphSpinnerView.this)
                            .data(data)
                            .showType(showType)
                            .selectType(selectType)
                            .themeType(themeType)
                            .filterTitleName(filterTitleName)
                            .singleListener(new TPHSelectPop.SingleSelectListener() {
                                @Override
                                public void onSelected(TPHSelectPop pop, TPHSelectPop.SelectableItem item) {
                                    // Dismissal is requested before the outer listener hears of
                                    // the choice.
                                    pop.dismiss();

                                    if (singleListener != null) {
                                        singleListener.onSelected(pop, item);
                                    }
                                    // Picking the item named "全部" shows the stored title instead
                                    // of the item name; any other item's name replaces the title
                                    // text.
                                    if("全部".equals(item.name)){
                                        tvTitle.setText(title);
                                    }else {
                                        tvTitle.setText(item.name);
                                    }
                                }
                            })
                            .multiListener(new TPHSelectPop.MultiSelectListener() {
                                @Override
                                public void onMultiSelected(TPHSelectPop pop, List<TPHSelectPop.SelectableItem> selectableItemList) {
                                    if (multiListener != null) {
                                        multiListener.onMultiSelected(pop, selectableItemList);
                                    }

                                    // Only the first selected item's name is shown, so picking
                                    // three items shows just the first one's name; an empty
                                    // selection falls back to the stored title.
                                    if (selectableItemList.size() > 0) {
                                        tvTitle.setText(selectableItemList.get(0).name);
                                    } else {
                                        tvTitle.setText(title);
                                    }

                                    // Unlike single select, dismissal here comes after the
                                    // listener and the title update.
                                    pop.dismiss();
                                }
                            })
                            .build();

                    // Arrow icons are switched from the popup's show and dismiss callbacks, not
                    // from the click handler.
                    pop.setPopupCallback(new SimpleCallback() {
                        @Override
                        public void beforeShow(BasePopupView popupView) {
                            super.beforeShow(popupView);
                            onPopShow();
                        }

                        @Override
                        public void beforeDismiss(BasePopupView popupView) {
                            super.beforeDismiss(popupView);
                            onPopDismiss();
                        }
                    });
                }

                pop.show();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The external callback is dropped here and is not restored on re-attach.
        tphSpinnerCallback=null;

        // Destroying and nulling the popup makes the next tap after re-attaching build a new one.
        if (pop != null) {
            pop.destroy();
            pop = null;
        }
    }

    /**
     * Points the arrow up while the popup is open, using the light icon for Dark and the black one
     * otherwise.
     */
    public final void onPopShow() {
        if (themeType == TPHSelectPop.ThemeType.Dark) {
            imgArrow.setImageResource(R.drawable.tph_filter_arrow_up_light);
        } else {
            imgArrow.setImageResource(R.drawable.tph_arrow_up_black);
        }
    }

    /**
     * Restores the downward arrow with the same theme choice, matching the icon that
     * updateUIOnThemeChange sets.
     */
    public final void onPopDismiss() {
        if (themeType == TPHSelectPop.ThemeType.Dark) {
            imgArrow.setImageResource(R.drawable.tph_filter_arrow_down_light);
        } else {
            imgArrow.setImageResource(R.drawable.tph_arrow_down_black);
        }
    }

    public List<? extends TPHSelectPop.SelectableItem> getData() {
        return data;
    }

    public void setData(List<? extends TPHSelectPop.SelectableItem> data) {
        this.data = data;
    }

    public TPHSelectPop.ShowType getShowType() {
        return showType;
    }

    public void setShowType(TPHSelectPop.ShowType showType) {
        this.showType = showType;
    }

    public TPHSelectPop.SelectType getSelectType() {
        return selectType;
    }

    public void setSelectType(TPHSelectPop.SelectType selectType) {
        this.selectType = selectType;
    }

    public TPHSelectPop.SingleSelectListener getSingleListener() {
        return singleListener;
    }

    public void setSingleListener(TPHSelectPop.SingleSelectListener singleListener) {
        this.singleListener = singleListener;
    }

    public TPHSelectPop.MultiSelectListener getMultiListener() {
        return multiListener;
    }

    public void setMultiListener(TPHSelectPop.MultiSelectListener multiListener) {
        this.multiListener = multiListener;
    }

    public TPHSelectPop getPop() {
        return pop;
    }

    public void setPop(TPHSelectPop pop) {
        this.pop = pop;
    }

    /**
     * The null check skips the text update if the layout has no tv_title view.
     */
    public void setTitle(String title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public TPHSelectPop.ThemeType getThemeType() {
        return themeType;
    }

    /**
     * Styling is applied at once, but an already-built popup keeps the theme it was built with.
     */
    public void setThemeType(TPHSelectPop.ThemeType themeType) {
        this.themeType = themeType;
        updateUIOnThemeChange();
    }

    /**
     * Each call creates a new rounded background with a 2 dp corner converted to pixels, dark grey
     * for Dark and near-white otherwise. It also resets the arrow to its down icon, even while the
     * popup is open.
     */
    public final void updateUIOnThemeChange(){
        if(themeType == TPHSelectPop.ThemeType.Dark){
            if(container != null){
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setCornerRadius(DimensionUtil.dip2px(2));
                drawable.setColor(0xFF1A1A1A);
                container.setBackground(drawable);
            }
            if(tvTitle != null){
                tvTitle.setTextColor(0xFFFFFFFF);
            }
            if(imgArrow != null){
                imgArrow.setImageResource(R.drawable.tph_filter_arrow_down_light);
            }
        }else{
            if(container != null){
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setCornerRadius(DimensionUtil.dip2px(2));
                drawable.setColor(0xFFF8F8F8);
                container.setBackground(drawable);
            }
            if(tvTitle != null){
                tvTitle.setTextColor(0xFF000000);
            }
            if(imgArrow != null){
                imgArrow.setImageResource(R.drawable.tph_arrow_down_black);
            }
        }
    }

    public void setTphSpinnerCallback(ITphSpinnerCallback tphSpinnerCallback) {
        this.tphSpinnerCallback = tphSpinnerCallback;
    }
}
