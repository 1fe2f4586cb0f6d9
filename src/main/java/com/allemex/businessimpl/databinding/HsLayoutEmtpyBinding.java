/*
 * Inflates or binds the hs_layout_emtpy layout and holds its RelativeLayout root together with a
 * LinearLayout, an image and a text view found by ID. Both inflate paths pass through bind. bind
 * checks the children in the order empty, img, text and throws on the first one it does not find.
 */
package com.allemex.businessimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.R;

public final class HsLayoutEmtpyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout empty;

    @NonNull
    public final AppCompatImageView img;

    @NonNull
    public final TextView text;

    private HsLayoutEmtpyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout empty,
                                 @NonNull AppCompatImageView img, @NonNull TextView text) {
        this.rootView = rootView;
        this.empty = empty;
        this.img = img;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HsLayoutEmtpyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HsLayoutEmtpyBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that it returns the inflated root. When
        // attachToParent is true the root is added afterwards, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.hs_layout_emtpy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HsLayoutEmtpyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigning id before each findViewById lets the code after the block report exactly
            // which lookup failed. With empty and img present and text absent, the message names
            // R.id.text.
            id = R.id.empty;
            LinearLayout empty = rootView.findViewById(id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.img;
            AppCompatImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            return new HsLayoutEmtpyBinding((RelativeLayout) rootView, empty, img, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
