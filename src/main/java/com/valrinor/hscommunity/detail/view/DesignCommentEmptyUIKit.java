package com.valrinor.hscommunity.detail.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.talvario.commonview.interf.IEmptyUIKit;
import com.valrinor.hscommunity.databinding.LayoutNoCommentBinding;

/** Empty state of a design's comment list: a tap asks the page to load the comments again. */
public class DesignCommentEmptyUIKit implements IEmptyUIKit {
    private OnEmptyActionListener listener;

    @Override
    public void setOnEmptyActionListener(OnEmptyActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(Context context) {
        View view = LayoutNoCommentBinding.inflate(LayoutInflater.from(context)).getRoot();
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAction();
        });
        return view;
    }
}
