/*
 * Maps the fragment_tool_v3_conductor layout to five typed view fields under a FrameLayout root:
 * three FrameLayout containers and two image views. inflate turns the layout into a view tree and
 * passes its root to bind, and bind can also be called on a tree inflated elsewhere. Every field
 * must be found, since bind throws rather than return a partial binding.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;

public final class FragmentToolV3ConductorBinding implements ViewBinding {
    /**
     * The root is private and read through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flChooseFromAlbum;

    @NonNull
    public final FrameLayout flTakePhoto;

    @NonNull
    public final FrameLayout flTitle;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivClose;

    private FragmentToolV3ConductorBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flChooseFromAlbum, @NonNull FrameLayout flTakePhoto,
            @NonNull FrameLayout flTitle, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivClose) {
        this.rootView = rootView;
        this.flChooseFromAlbum = flChooseFromAlbum;
        this.flTakePhoto = flTakePhoto;
        this.flTitle = flTitle;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentToolV3ConductorBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root, so the caller decides where the view goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToolV3ConductorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here whatever the caller asked for, so the inflater returns the
        // inflated root and not the parent.
        View root = inflater.inflate(R.layout.fragment_tool_v3_conductor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToolV3ConductorBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow field order (flChooseFromAlbum, flTakePhoto, flTitle, ivBack, ivClose),
        // and the first null breaks out of the block.
        missingId: {
            id = R.id.flChooseFromAlbum;
            FrameLayout flChooseFromAlbum = rootView.findViewById(id);
            if (flChooseFromAlbum == null) {
                break missingId;
            }

            id = R.id.flTakePhoto;
            FrameLayout flTakePhoto = rootView.findViewById(id);
            if (flTakePhoto == null) {
                break missingId;
            }

            id = R.id.flTitle;
            FrameLayout flTitle = rootView.findViewById(id);
            if (flTitle == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            // The root cast runs after the lookups, so a missing child is reported before a wrong
            // root type is.
            return new FragmentToolV3ConductorBinding((FrameLayout) rootView, flChooseFromAlbum,
                    flTakePhoto, flTitle, ivBack, ivClose);
        }
        // id still holds the ID of the lookup that broke out, and getResourceName turns it into a
        // readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
