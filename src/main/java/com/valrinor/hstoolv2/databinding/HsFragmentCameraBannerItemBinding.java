/*
 * Binds the three child views of the camera banner item layout so callers reach them as typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up ivBg, ivGif and tvTxt in that order and throws on the first one that
 * is absent. bind can also wrap a root that was inflated elsewhere.
 */
package com.valrinor.hstoolv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hstoolv2.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * A view Binding class for the layout resource {@code hs_fragment_camera_banner_item.xml}.
 */
public final class HsFragmentCameraBannerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TUrlImageView ivBg;

    @NonNull
    public final TUrlImageView ivGif;

    @NonNull
    public final AppCompatTextView tvTxt;

    private HsFragmentCameraBannerItemBinding(@NonNull LinearLayout rootView,
            @NonNull TUrlImageView ivBg, @NonNull TUrlImageView ivGif,
            @NonNull AppCompatTextView tvTxt) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivGif = ivGif;
        this.tvTxt = tvTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HsFragmentCameraBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HsFragmentCameraBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, because inflating with attach set returns the
        // parent rather than the new layout root, and bind must receive the root itself; parent
        // still supplies the layout params.
        View root = inflater.inflate(R.layout.hs_fragment_camera_banner_item, parent, false);
        // The caller must pass a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HsFragmentCameraBannerItemBinding bind(@NonNull View rootView) {
        // Holds the ID looked up most recently, so after a break it names the first view that was
        // not found.
        int id;

        missingId: {

            id = R.id.ivBg;

            TUrlImageView ivBg = rootView.findViewById(id);

            if (ivBg == null) {

                break missingId;

            }

            id = R.id.ivGif;

            TUrlImageView ivGif = rootView.findViewById(id);

            if (ivGif == null) {

                break missingId;

            }

            id = R.id.tvTxt;

            AppCompatTextView tvTxt = rootView.findViewById(id);

            if (tvTxt == null) {

                break missingId;

            }

            // The root is cast without a check, so a layout whose root is not a LinearLayout
            // throws ClassCastException here.
            return new HsFragmentCameraBannerItemBinding((LinearLayout) rootView, ivBg, ivGif,

                    tvTxt);

        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
