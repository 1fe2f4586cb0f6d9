/*
 * Builds the empty-state view lazily, as a centered text view with fixed text and color inside a
 * FrameLayout, and lets a click on that frame run a listener.
 */
package com.talvario.commonview.interf.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvario.commonview.interf.IEmptyUIKit;

public class DefaultEmptyUIKit implements IEmptyUIKit {

    public TextView tvEmpty;
    public FrameLayout container;

    @Override
    public View getView(@NonNull Context context) {
        // Both views are created on the first call and then reused, so later calls ignore their
        // context and return the same container.
        if (tvEmpty == null) {
            tvEmpty = new AppCompatTextView(context);
            tvEmpty.setText("啥也没有");
            tvEmpty.setTextColor(0xFF9B9FAB);
        }
        if (container == null) {
            container = new FrameLayout(context);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            container.addView(tvEmpty, lp);
        }
        return container;
    }

    @Override
    public void setOnEmptyActionListener(@NonNull OnEmptyActionListener listener) {
        // The click listener is attached only if getView has already built the container. Calling
        // this method earlier has no effect, so call getView first.
        if (container != null) {
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAction();
                    }
                }
            });
        }
    }
}
