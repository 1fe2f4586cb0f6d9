/*
 * Supplies the empty-content view, inflating it once and passing taps anywhere on its root to a
 * replaceable action listener.
 */
package com.allemex.businessimpl.uikit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.allemex.businessimpl.databinding.HsLayoutEmtpyBinding;
import com.talvario.commonview.interf.IEmptyUIKit;

public class HSEmptyKit implements IEmptyUIKit {

    public HsLayoutEmtpyBinding binding;
    public OnEmptyActionListener emptyActionListener;

    @Override
    public View getView(Context context) {
        // Only the first call inflates; later calls return the cached root, even for a different
        // context.
        if (binding == null) {
            binding = HsLayoutEmtpyBinding.inflate(LayoutInflater.from(context), null, false);
            binding.getRoot().setOnClickListener(v -> {
                // The listener is read at tap time, so one set after getView still works; with
                // none set, taps do nothing.
                if (emptyActionListener != null) {
                    emptyActionListener.onAction();
                }
            });
        }
        return binding.getRoot();
    }

    @Override
    public void setOnEmptyActionListener(OnEmptyActionListener listener) {
        this.emptyActionListener = listener;
    }
}
