/*
 * Builds the empty-state view for a design-work list, in a normal mode and a web mode that swaps
 * the image, tip text, button label and button tint. The view is inflated once on the first
 * getView call and cached through the binding. The action button calls the registered listener and
 * logs a click event.
 */
package com.valrinor.hsprofile.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;

import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.valrinor.hsprofile.R;
import com.valrinor.hsprofile.databinding.LayoutDesignWorkEmptyBinding;
import com.talvario.commonview.interf.IEmptyUIKit;

public class DesignWorkEmptyUIKit implements IEmptyUIKit {
    public LayoutDesignWorkEmptyBinding binding;
    public OnEmptyActionListener emptyActionListener;
    public boolean supportEmptyAction;
    /**
     * The constructor sets this field as well, so the initializer here does not decide its value.
     */
    public boolean isWeb = false;


    public DesignWorkEmptyUIKit(boolean supportEmptyAction, boolean isWeb) {
        this.supportEmptyAction = supportEmptyAction;
        this.isWeb = isWeb;
    }

    @Override
    public View getView(Context context) {
        // Later calls reuse the cached binding and return the same root view, so the context
        // passed in matters only on the first call.
        if (binding == null) {
            binding = LayoutDesignWorkEmptyBinding.inflate(
                    LayoutInflater.from(context), null, false);
            // The button is hidden only when neither the empty action nor web mode is on. Web mode
            // keeps the button even when supportEmptyAction is false.
            if (!supportEmptyAction && !isWeb) {
                binding.btnDesignWorkEmptyAction.setVisibility(View.GONE);
            }
            if (isWeb) {
                binding.image.setImageResource(R.drawable.hs_img_empty_web);
                binding.btnDesignWorkEmptyAction.setBackgroundTintList(ColorStateList.valueOf(0xFF000000));
                binding.tvTip.setText(R.string.hs_empty_tip_web);
                binding.btnDesignWorkEmptyAction.setText(R.string.hs_empty_btn_check_now);
            }
            binding.btnDesignWorkEmptyAction.setOnClickListener(v -> {
                // The listener is read at click time, so it may be set after getView. With no
                // listener the click does nothing and is not tracked.
                if (emptyActionListener != null) {
                    emptyActionListener.onAction();
                    AnalyticsUtils.getInstance().trackClickEvent("profile_self", "todesign", null);
                }
            });

        }
        return binding.getRoot();
    }

    @Override
    public void setOnEmptyActionListener(OnEmptyActionListener emptyActionListener) {
        this.emptyActionListener = emptyActionListener;
    }
}
