/*
 * FrameLayout measured as a square: onMeasure passes the width spec in place of the height spec,
 * so height gets the same constraint as width. initView and initAttr run from the constructor and
 * do nothing.
 */
package com.allemex.businessimpl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Container whose height always follows its width.
 */
public class HSSquareContainer extends FrameLayout {

    public HSSquareContainer(@NonNull Context context) {
        this(context, null);
    }

    public HSSquareContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HSSquareContainer(
            @NonNull Context context,
            @Nullable
                    AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initAttr(context, attrs);
    }

    public final void initAttr(Context context, AttributeSet attrs) {

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an EXACTLY 300px width spec both sides measure as exactly 300px and children are
        // laid out in a 300 by 300 box; an AT_MOST width bound becomes the height bound too.
        super.onMeasure(
                widthMeasureSpec,
                widthMeasureSpec
        );
    }

    public final void initView() {

    }
}
