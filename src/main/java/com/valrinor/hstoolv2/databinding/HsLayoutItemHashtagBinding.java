/*
 * Wraps the hashtag item layout: a RelativeLayout root holding the imgDelete image, a plain View
 * named line, and the hashtag text. bind resolves imgDelete, line and tv_hashtag in that order,
 * stopping at the first absent one and throwing. Otherwise all three go into the private
 * constructor, so every field of a built binding is non-null.
 */
package com.valrinor.hstoolv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hstoolv2.R;

/**
 * A view Binding class for the layout resource {@code hs_layout_item_hashtag.xml}.
 */
public final class HsLayoutItemHashtagBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgDelete;

    /**
     * Typed only as View, so any widget carrying the line ID satisfies bind.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvHashtag;

    private HsLayoutItemHashtagBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgDelete, @NonNull View line, @NonNull TextView tvHashtag) {
        this.rootView = rootView;
        this.imgDelete = imgDelete;
        this.line = line;
        this.tvHashtag = tvHashtag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HsLayoutItemHashtagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HsLayoutItemHashtagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated RelativeLayout root, not parent, because attachToParent is never
        // forwarded to the inflater.
        View root = inflater.inflate(R.layout.hs_layout_item_hashtag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HsLayoutItemHashtagBinding bind(@NonNull View rootView) {
        int id;

        missingId: {

            id = R.id.imgDelete;

            ImageView imgDelete = rootView.findViewById(id);

            if (imgDelete == null) {

                break missingId;

            }

            id = R.id.line;

            // Since the target type is View, this assignment needs no narrowing and cannot raise
            // ClassCastException for this lookup.
            View line = rootView.findViewById(id);

            if (line == null) {

                break missingId;

            }

            id = R.id.tv_hashtag;

            TextView tvHashtag = rootView.findViewById(id);

            if (tvHashtag == null) {

                break missingId;

            }

            return new HsLayoutItemHashtagBinding((RelativeLayout) rootView, imgDelete, line,

                    tvHashtag);

        }

        // Example: a layout holding imgDelete and tv_hashtag but no line breaks out at the second
        // check, so this resolves the name of R.id.line and the exception reports it.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
