/*
 * Gives typed access to the publish tag layout: an AppCompatImageView icon and an
 * AppCompatTextView name inside a LinearLayout root. Both inflate overloads route to bind, which
 * checks icon before tvName and builds the binding only when both exist.
 */
package com.valrinor.hstoolv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hstoolv2.R;

/**
 * A view Binding class for the layout resource {@code hs_publish_tag.xml}.
 */
public final class HsPublishTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView tvName;

    private HsPublishTagBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.icon = icon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HsPublishTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HsPublishTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, and attaching, when requested, happens separately, so
        // the returned view stays the LinearLayout root that bind casts.
        View root = inflater.inflate(R.layout.hs_publish_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HsPublishTagBinding bind(@NonNull View rootView) {
        // Left assigned to the last ID tried; the error message below reads it.
        int id;

        missingId: {

            id = R.id.icon;

            AppCompatImageView icon = rootView.findViewById(id);

            if (icon == null) {

                break missingId;

            }

            id = R.id.tvName;

            // The found view is assigned to AppCompatTextView, so a view with this ID but of
            // another type fails with ClassCastException here rather than returning null.
            AppCompatTextView tvName = rootView.findViewById(id);

            if (tvName == null) {

                break missingId;

            }

            return new HsPublishTagBinding((LinearLayout) rootView, icon, tvName);

        }

        // getResourceName turns the numeric ID into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
