/*
 * Binds a RelativeLayout-rooted layout holding an image view and a text view and exposes both as
 * fields. Both inflate overloads funnel into bind, which looks up each child by ID and throws,
 * naming the first one it cannot find.
 */
package com.valrinor.hscommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hscommunity.R;

public final class LayoutItemHashtagBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView imgTag;

    @NonNull
    public final TextView tvHashtag;

    private LayoutItemHashtagBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView imgTag, @NonNull TextView tvHashtag) {
        this.rootView = rootView;
        this.imgTag = imgTag;
        this.tvHashtag = tvHashtag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemHashtagBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the view with no parent, so the root gets no layout params from a container and
        // is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemHashtagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand below; parent still lets the
        // inflater derive the root's layout params.
        View root = inflater.inflate(R.layout.layout_item_hashtag, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent or
            // addView fails.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemHashtagBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgTag;
            AppCompatImageView imgTag = rootView.findViewById(id);
            if (imgTag == null) {
                break missingId;
            }

            id = R.id.tv_hashtag;
            TextView tvHashtag = rootView.findViewById(id);
            if (tvHashtag == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout; any other type
            // throws ClassCastException here.
            return new LayoutItemHashtagBinding((RelativeLayout) rootView, imgTag, tvHashtag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
