/*
 * Supplies the empty-state view for a user who has not entered a contest yet. Each getView() call
 * inflates a new layout and routes clicks on its text to the listener given to the constructor.
 */
package com.valrinor.hsdesign.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.valrinor.hsdesign.databinding.LayoutContestContributeMineEmptyBinding;
import com.talvario.commonview.interf.IEmptyUIKit;

/**
 * 用户未参与设计的空视图，引导用户进入设计。
 */
public class ContestContributeMineEmptyKit implements IEmptyUIKit {

    /**
     * Listener that fires on a click on the empty-state text.
     */
    public OnEmptyActionListener onEmptyActionListener;

    public ContestContributeMineEmptyKit(OnEmptyActionListener onEmptyActionListener) {
        this.onEmptyActionListener = onEmptyActionListener;
    }

    @Override
    public void setOnEmptyActionListener(OnEmptyActionListener actionListener) {

    }

    @Override
    public View getView(Context context) {
        LayoutContestContributeMineEmptyBinding binding = LayoutContestContributeMineEmptyBinding.inflate(LayoutInflater.from(context));
        binding.tvContestContributeMineEmpty.setOnClickListener(
                v -> {
                    // The constructor accepts null, in which case clicks do nothing.
                    if (onEmptyActionListener != null) {
                        onEmptyActionListener.onAction();
                    }
                }
        );
        return binding.getRoot();
    }
}
