/*
 * Supplies the error view: a tip text and a retry button whose taps go to the action listener. The
 * view is inflated once with the constructor's colour and alignment. The tip and retry visibility
 * are recomputed from errorCode on each setErrorCode and at first inflation, so the code may be
 * set before or after getView.
 */
package com.allemex.businessimpl.uikit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;

import com.allemex.businessimpl.R;
import com.allemex.businessimpl.databinding.HsLayoutErrorBinding;
import com.talvario.commonview.interf.IErrorUIKit;
import com.talvario.utils.DimensionUtil;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.util.ErrorConstant;

public class HSErrorKit implements IErrorUIKit {

    public HsLayoutErrorBinding binding;
    public OnErrorActionListener actionListener;
    public String errorCode;

    public enum ContentAlign {
        Top, Center
    }

    /**
     * Codes whose own message replaces the generic one and for which retry is hidden.
     */
    public static Map<String, Integer> ERROR_MAP_NO_RETRY;

    static {
        ERROR_MAP_NO_RETRY = new HashMap<>();
        ERROR_MAP_NO_RETRY.put("FAIL_BIZ_USER_NOT_EXIST", R.string.no_user_data);
        ERROR_MAP_NO_RETRY.put("FAIL_BIZ_CONTEST_CAN_NOT_FOUND", R.string.no_contest_data);
        ERROR_MAP_NO_RETRY.put("FAIL_BIZ_DESIGN_NOT_EXIST_ERROR", R.string.no_design_data);
    }

    /**
     * Defaults to Top; with the no-argument constructor bgColor stays 0, which is fully
     * transparent.
     */
    public ContentAlign align = ContentAlign.Top;
    public @ColorInt
    int bgColor;

    public HSErrorKit() {

    }

    public HSErrorKit(@ColorInt int bgColor) {
        this.bgColor = bgColor;
    }

    public HSErrorKit(@ColorInt int bgColor, ContentAlign align) {
        this.bgColor = bgColor;
        this.align = align;
    }

    @Override
    public View getView(Context context) {
        if (binding == null) {
            binding = HsLayoutErrorBinding.inflate(LayoutInflater.from(context), null, false);
            binding.tvRetry.setOnClickListener(v -> {
                if (actionListener != null) {
                    actionListener.onAction();
                }
            });
            // Colour, alignment and hint are applied only here at first inflation, so later
            // changes to bgColor or align do not reach the existing view.
            binding.getRoot().setBackgroundColor(bgColor);
            configureAlign();
            updateErrorCodeHint();
        }
        return binding.getRoot();
    }

    @Override
    public void setOnErrorActionListener(OnErrorActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        updateErrorCodeHint();
    }

    public final void updateErrorCodeHint() {
        // Before inflation this does nothing; getView calls it again, so a code stored earlier is
        // still shown.
        if (binding != null) {
            // A null code misses the map (HashMap returns null for it) and falls through. For
            // example, "FAIL_BIZ_USER_NOT_EXIST" shows R.string.no_user_data with retry hidden,
            // while any code not in the map keeps retry visible.
            if (ERROR_MAP_NO_RETRY.get(errorCode) != null) {
                binding.tvTip.setText(ERROR_MAP_NO_RETRY.get(errorCode));
                binding.tvRetry.setVisibility(View.GONE);
            } else if (ErrorConstant.isNoNetwork(errorCode)) {
                binding.tvRetry.setVisibility(View.VISIBLE);
                binding.tvTip.setText(R.string.common_error_no_connection);
            } else {
                binding.tvRetry.setVisibility(View.VISIBLE);
                binding.tvTip.setText(R.string.common_error_server_wrong_try_again);
            }
        }
    }

    public final void configureAlign() {
        if (align == ContentAlign.Top) {
            // Top pads 40dp above the content and centres it horizontally; Center removes the
            // padding and centres on both axes.
            binding.getRoot().setPadding(0, DimensionUtil.dip2px(40), 0, 0);
            binding.getRoot().setGravity(Gravity.CENTER_HORIZONTAL);
        } else if (align == ContentAlign.Center) {
            binding.getRoot().setPadding(0, 0, 0, 0);
            binding.getRoot().setGravity(Gravity.CENTER);
        }
    }
}
