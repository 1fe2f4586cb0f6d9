/*
 * Connects the hs_item_vip_model_image layout to typed references for its two child views, count
 * and image, under a FrameLayout root. inflate builds the tree and passes the root to bind, which
 * finds count and then image by id and hands both to the private constructor, so a returned
 * binding always holds both.
 */
package com.allemex.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allemex.vip.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

@SuppressWarnings("ALL")
public final class HsItemVipModelImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView count;

    @NonNull
    public final TUrlImageView image;

    private HsItemVipModelImageBinding(@NonNull FrameLayout rootView,
            @NonNull TextView count,
            @NonNull TUrlImageView image) {
        this.rootView = rootView;
        this.count = count;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HsItemVipModelImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a container as parent with attachToParent false gives the root layout params from
     * that container without adding it; passing true adds it at once and then requires a non-null
     * parent.
     */
    @NonNull
    public static HsItemVipModelImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hs_item_vip_model_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HsItemVipModelImageBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // If both ids are absent, count is checked first, so the message names count; image is
        // only searched once count is found.
        missingId: {
            id = R.id.count;
            TextView count = rootView.findViewById(id);
            if (count == null) {
                break missingId;
            }

            id = R.id.image;
            TUrlImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            return new HsItemVipModelImageBinding((FrameLayout) rootView, count, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
