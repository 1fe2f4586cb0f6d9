/*
 * A ConstraintLayout that makes room for the status bar on API 19 and above. If the
 * fitImmersiveShow attribute is true, construction adds the status bar height to the top padding.
 * A positive minimum height is raised by that height whatever the attribute says. During
 * measurement, a fixed positive layout height is enlarged by the same amount and forced as an
 * exact height. Match, wrap or missing layout params measure normally.
 */
package com.talvario.commonview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.talvario.utils.ImmersiveStatusBarUtils;
import com.taobao.ihomed.ihomed_framework.R;

/** 沉浸状态条适配View */
public class FitImmersiveLayout extends ConstraintLayout {

    public FitImmersiveLayout(@NonNull Context context) {
        this(context, null);
    }

    public FitImmersiveLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitImmersiveLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FitImmersiveLayout);
        try {
            boolean show = a.getBoolean(R.styleable.FitImmersiveLayout_fitImmersiveShow, false);
            if (show) {
                fitSetPaddingTop();
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading the attribute throws.
            a.recycle();
        }

        // minHeight 也要加上状态栏高度
        int minHeight = ViewCompat.getMinimumHeight(this);
        if (minHeight > 0 && Build.VERSION.SDK_INT >= 19) {
            setMinimumHeight(minHeight + getStatusBarHeight(getContext()));
        }
    }

    /**
     * 沉浸模式下填充高度
     */
    public void fitSetPaddingTop() {
        if (Build.VERSION.SDK_INT >= 19) {
            // This adds to the current top padding, so each extra call stacks another status bar
            // height on top.
            setPadding(getPaddingLeft(), getPaddingTop() + getStatusBarHeight(getContext()), getPaddingRight(), getPaddingBottom());
        }
    }

    /** 修正 view 的 LayoutParams 和 FitImmersive 的关系 */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {

            // Only a positive fixed height counts here, since MATCH_PARENT (-1) and WRAP_CONTENT
            // (-2) become 0 and fall through to normal measurement. For example, a height of 48px
            // with a 24px status bar measures exactly 72px, ignoring the parent's height spec.
            int layoutHeight = params.height > 0 ? params.height : 0;

            // 计算高度
            int measureHeight = layoutHeight;
            if (Build.VERSION.SDK_INT >= 19) {
                if (measureHeight > 0) {
                    measureHeight += getStatusBarHeight(getContext());
                }
            }

            // 大于 0 时才强制设置高度
            if (measureHeight > 0) {
                // 强制高度为 measureHeight
                super.onMeasure(
                        widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.EXACTLY)
                );
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 状态栏高度
     *
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // All status bar height lookups in this class go through this helper, so padding, minimum
        // height and measurement use the same value.
        return ImmersiveStatusBarUtils.getStatusBarHeight(context);
    }
}
