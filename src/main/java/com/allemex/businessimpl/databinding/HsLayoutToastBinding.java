/*
 * Inflates or binds the hs_layout_toast layout, a FrameLayout root with a single text view. The
 * inflate overloads end in bind, which looks up that one child and, when it is absent, throws with
 * its ID.
 */
package com.allemex.businessimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.R;

public final class HsLayoutToastBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView tvHSToastText;

    private HsLayoutToastBinding(@NonNull FrameLayout rootView,
                                 @NonNull AppCompatTextView tvHSToastText) {
        this.rootView = rootView;
        this.tvHSToastText = tvHSToastText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HsLayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HsLayoutToastBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the layout's own root is returned. Attaching happens
        // below and requires parent when attachToParent is true.
        View root = inflater.inflate(R.layout.hs_layout_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HsLayoutToastBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, the labeled block can exit only when tvHSToastText is not found,
        // so the message always names that ID.
        missingId: {
            id = R.id.tvHSToastText;
            AppCompatTextView tvHSToastText = rootView.findViewById(id);
            if (tvHSToastText == null) {
                break missingId;
            }

            // rootView must be a FrameLayout, or this cast throws ClassCastException.
            return new HsLayoutToastBinding((FrameLayout) rootView, tvHSToastText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
