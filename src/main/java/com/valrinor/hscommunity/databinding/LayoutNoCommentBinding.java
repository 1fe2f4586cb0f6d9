/*
 * Binds a layout whose only exposed view is its LinearLayout root. bind looks up no children, so
 * it cannot fail on a missing ID, only on a null root or one that is not a LinearLayout.
 */
package com.valrinor.hscommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hscommunity.R;

import java.util.Objects;

public final class LayoutNoCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutNoCommentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNoCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when attachToParent is true; attaching happens
        // afterwards through addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_no_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNoCommentBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView; a non-null view of another type fails
        // on the cast below instead.
        Objects.requireNonNull(rootView, "rootView");
        return new LayoutNoCommentBinding((LinearLayout) rootView);
    }
}
