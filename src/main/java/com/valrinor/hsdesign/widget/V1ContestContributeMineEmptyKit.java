/*
 * Supplies the empty-state view for the user's design list: a layout whose text view, when tapped,
 * runs the action given to the constructor. The interface's setOnEmptyActionListener does nothing,
 * so the listener can only be set through the constructor or the public field.
 */
package com.valrinor.hsdesign.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.valrinor.hsdesign.databinding.LayoutV1ContestContributeMineEmptyBinding;
import com.talvario.commonview.interf.IEmptyUIKit;

public class V1ContestContributeMineEmptyKit implements IEmptyUIKit {
    public OnEmptyActionListener onEmptyActionListener;

    @Override
    public void setOnEmptyActionListener(OnEmptyActionListener onEmptyActionListener) {
        // listener is supplied through the constructor
    }

    public V1ContestContributeMineEmptyKit(OnEmptyActionListener onEmptyActionListener) {
        this.onEmptyActionListener = onEmptyActionListener;
    }

    @Override
    public View getView(Context context) {
        // Each call inflates a new layout with no parent, so every returned view is separate and
        // carries its own click handler.
        LayoutV1ContestContributeMineEmptyBinding layoutV1ContestContributeMineEmptyBinding =
                LayoutV1ContestContributeMineEmptyBinding.inflate(LayoutInflater.from(context));
        layoutV1ContestContributeMineEmptyBinding.tvV1ContestContributeMineEmpty.setOnClickListener(v -> {
            // If the constructor got null, taps do nothing instead of throwing.
            if (onEmptyActionListener != null) {
                onEmptyActionListener.onAction();
            }
        });
        return layoutV1ContestContributeMineEmptyBinding.getRoot();
    }
}
