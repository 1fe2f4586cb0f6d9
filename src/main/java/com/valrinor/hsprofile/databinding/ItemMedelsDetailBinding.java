/*
 * Binds an item_medels_detail view tree, rooted in a RelativeLayout, holding two image children
 * found by id plus rtRoot, which is the root itself. inflate creates the tree and passes it to
 * bind, which checks ivMedels and then ivNew and only then builds the instance. The first one
 * missing aborts with a NullPointerException naming its id. rtRoot and getRoot return the same
 * RelativeLayout object.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class ItemMedelsDetailBinding implements ViewBinding {
    @NonNull
    public final TUrlImageView ivMedels;

    @NonNull
    public final ImageView ivNew;

    @NonNull
    public final RelativeLayout rtRoot;

    @NonNull
    private final RelativeLayout rootView;

    private ItemMedelsDetailBinding(@NonNull RelativeLayout rootView, @NonNull TUrlImageView ivMedels,
                                    @NonNull ImageView ivNew, @NonNull RelativeLayout rtRoot) {
        this.rootView = rootView;
        this.ivMedels = ivMedels;
        this.ivNew = ivNew;
        this.rtRoot = rtRoot;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMedelsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMedelsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Attach is false here so the result is the item root; when attachToParent is true the
        // root is added below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_medels_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMedelsDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // ivMedels is checked before ivNew, so if both are absent the error names ivMedels.
            id = R.id.ivMedels;
            TUrlImageView ivMedels = rootView.findViewById(id);
            if (ivMedels == null) {
                break missingId;
            }

            id = R.id.ivNew;
            ImageView ivNew = rootView.findViewById(id);
            if (ivNew == null) {
                break missingId;
            }

            // The same object as rootView, cast rather than looked up, so it adds no missing-view
            // case; a root that is not a RelativeLayout throws ClassCastException here.
            RelativeLayout rtRoot = (RelativeLayout) rootView;

            return new ItemMedelsDetailBinding((RelativeLayout) rootView, ivMedels, ivNew, rtRoot);
        }
        // id still holds whichever of ivMedels or ivNew was being looked up when the break
        // happened.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
