/*
 * Horizontal pair of 25dp icons that switches between a linear and a waterfall layout type.
 * Tapping the icon that is not current stores the new type, retints both icons so the current one
 * stands out, and then notifies the listener; tapping the current icon does nothing.
 * setCurrentLayoutType changes state and tints without notifying, so programmatic changes are
 * silent. Until the first set or tap, currentLayoutType is null and both icons keep their untinted
 * images.
 */
package com.allemex.businessimpl.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.allemex.businessimpl.R;
import com.talvario.android.common.MultiLayoutType;
import com.talvario.utils.DimensionUtil;

/**
 * @desc: a group of switch layout component
 */
public class SwitchLayoutGroup extends LinearLayout {

    public interface OnLayoutSwitchListener {
        void onSwitch(MultiLayoutType layoutType);
    }

    public AppCompatImageView ivLinear;
    public AppCompatImageView ivWaterFall;
    /**
     * Null until first set, so the first tap on either icon counts as a change and notifies.
     */
    public MultiLayoutType currentLayoutType;
    public OnLayoutSwitchListener layoutSwitchListener;

    public SwitchLayoutGroup(Context context) {
        this(context, null);
    }

    public SwitchLayoutGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchLayoutGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        ivLinear = new AppCompatImageView(getContext());
        ivLinear.setImageResource(R.drawable.ic_switch_layout_linear);
        addView(ivLinear, DimensionUtil.dip2px(25.0F), DimensionUtil.dip2px(25.0F));
        ivWaterFall = new AppCompatImageView(getContext());
        ivWaterFall.setImageResource(R.drawable.ic_switch_layout_waterfall);
        LayoutParams layoutParams = new LayoutParams(DimensionUtil.dip2px(25.0F), DimensionUtil.dip2px(25.0F));
        // The start margin puts a 10dp gap between the two icons.
        layoutParams.setMarginStart(DimensionUtil.dip2px(10.0F));
        addView(ivWaterFall, layoutParams);
        ivLinear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentLayoutType != MultiLayoutType.Linear) {
                    setCurrentLayoutType(MultiLayoutType.Linear);
                    // The type is stored before notifying because notifyLayoutSwitchListener reads
                    // currentLayoutType, so the listener receives the new value.
                    notifyLayoutSwitchListener();
                }
            }
        });
        ivWaterFall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentLayoutType != MultiLayoutType.WaterFall) {
                    setCurrentLayoutType(MultiLayoutType.WaterFall);
                    notifyLayoutSwitchListener();
                }
            }
        });
    }

    /**
     * Retints at once but never calls the listener; only the click handlers do that.
     */
    public void setCurrentLayoutType(@NonNull MultiLayoutType layoutType) {
        this.currentLayoutType = layoutType;
        updateUI();
    }

    public MultiLayoutType getCurrentLayoutType() {
        return currentLayoutType;
    }

    public void setLayoutSwitchListener(OnLayoutSwitchListener layoutSwitchListener) {
        this.layoutSwitchListener = layoutSwitchListener;
    }

    public final void notifyLayoutSwitchListener() {
        if (layoutSwitchListener != null) {
            layoutSwitchListener.onSwitch(currentLayoutType);
        }
    }

    public final void updateUI() {
        // The first colour marks the active icon and the second the inactive one; any value other
        // than Linear highlights the waterfall icon.
        if (currentLayoutType == MultiLayoutType.Linear) {
            ivLinear.setImageTintList(ColorStateList.valueOf(Color.parseColor("#2C8CD6")));
            ivWaterFall.setImageTintList(ColorStateList.valueOf(Color.parseColor("#9B9FAB")));
        } else {
            ivLinear.setImageTintList(ColorStateList.valueOf(Color.parseColor("#9B9FAB")));
            ivWaterFall.setImageTintList(ColorStateList.valueOf(Color.parseColor("#2C8CD6")));
        }
    }
}
