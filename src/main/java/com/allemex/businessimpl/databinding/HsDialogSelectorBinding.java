/*
 * Inflates or binds the hs_dialog_selector layout, exposing its LinearLayout root plus a
 * FrameLayout container, a close image and a title text. The inflate overloads funnel into bind,
 * which resolves the three child IDs in order and fails on the first one not found. As a result, a
 * returned binding always has all its fields set.
 */
package com.allemex.businessimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.R;

public final class HsDialogSelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvTitle;

    private HsDialogSelectorBinding(@NonNull LinearLayout rootView,
                                    @NonNull FrameLayout container, @NonNull AppCompatImageView ivClose,
                                    @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HsDialogSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent; the result is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HsDialogSelectorBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent supply layout params while still
        // returning this layout's root. The manual addView runs only when attachToParent is true,
        // and it would throw on a null parent.
        View root = inflater.inflate(R.layout.hs_dialog_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HsDialogSelectorBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block exits early on the first null lookup, leaving id set to that view's ID
        // for the message below.
        missingId: {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Fails with ClassCastException if the given view is not a LinearLayout.
            return new HsDialogSelectorBinding((LinearLayout) rootView, container, ivClose,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
