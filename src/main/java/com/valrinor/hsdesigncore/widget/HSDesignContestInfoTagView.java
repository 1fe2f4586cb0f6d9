/*
 * Builds a compact horizontal tag entirely in code: a dark rounded background holding a 12dp
 * leading icon, a white bold-italic label and an 8dp trailing icon, centred in both directions.
 * Both shorter constructors chain into the three-argument one, so initView runs once per instance
 * and the children are added once. The label text is changed afterwards through setContestName,
 * which writes to the public tvName field.
 */
package com.valrinor.hsdesigncore.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valrinor.hsdesigncore.R;
import com.talvario.utils.ColorUtil;
import com.talvario.utils.DimensionUtil;

public class HSDesignContestInfoTagView extends LinearLayout {
    public AppCompatTextView tvName;

    public HSDesignContestInfoTagView(Context context) {
        this(context, null);
    }

    public HSDesignContestInfoTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HSDesignContestInfoTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        setOrientation(HORIZONTAL);
        // Corner radius is 12dp; the radius and the fixed colour come from ColorUtil rather than
        // from XML attributes.
        setBackground(ColorUtil.rectDrawable(0xFF171C21, DimensionUtil.dip2px(12.0F)));
        setGravity(Gravity.CENTER);
        // Start padding is 8dp and end padding only 4dp, because the label's 4dp end margin
        // already adds space before the trailing icon.
        setPadding(DimensionUtil.dip2px(8.0F), 0, DimensionUtil.dip2px(4.0F), 0);
        AppCompatImageView ivPrefix = new AppCompatImageView(getContext());
        ivPrefix.setImageResource(R.drawable.hs_icon_design_contest_prefix);
        // Width and height are both fixed at 12dp, so the image is scaled into that square
        // whatever its intrinsic size.
        addView(ivPrefix, DimensionUtil.dip2px(12.0F), DimensionUtil.dip2px(12.0F));
        tvName = new AppCompatTextView(getContext());
        tvName.setTextColor(Color.WHITE);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
        // Passing the current typeface keeps its font family and only adds the bold-italic style.
        tvName.setTypeface(tvName.getTypeface(), Typeface.BOLD_ITALIC);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 4dp margins on both sides keep the label apart from the two icons.
        layoutParams.setMarginStart(DimensionUtil.dip2px(4.0F));
        layoutParams.setMarginEnd(DimensionUtil.dip2px(4.0F));
        addView(tvName, layoutParams);

        AppCompatImageView ivSuffix = new AppCompatImageView(getContext());
        ivSuffix.setImageResource(R.drawable.hs_icon_design_contest_suffix);
        addView(ivSuffix, DimensionUtil.dip2px(8.0F), DimensionUtil.dip2px(8.0F));
    }

    /**
     * A null name clears the label, since TextView shows null as empty text.
     */
    public void setContestName(@Nullable String name) {
        tvName.setText(name);
    }
}
