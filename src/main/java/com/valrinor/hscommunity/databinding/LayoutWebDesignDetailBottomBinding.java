/*
 * Binds a LinearLayout-rooted layout with one image view and four text views, exposed as final
 * fields. inflate builds the view, attaches it by hand when asked, and passes it to bind; bind
 * checks each ID in order and throws on the first miss.
 */
package com.valrinor.hscommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hscommunity.R;

public final class LayoutWebDesignDetailBottomBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; typed as LinearLayout because bind casts the
     * incoming view to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imgBigLike;

    @NonNull
    public final TextView tvCommentCount;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvUpdateTime;

    @NonNull
    public final TextView tvViewCount;

    /**
     * Private; bind is its only caller, after all five lookups have succeeded.
     */
    private LayoutWebDesignDetailBottomBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imgBigLike, @NonNull TextView tvCommentCount,
            @NonNull TextView tvLikeCount, @NonNull TextView tvUpdateTime,
            @NonNull TextView tvViewCount) {
        this.rootView = rootView;
        this.imgBigLike = imgBigLike;
        this.tvCommentCount = tvCommentCount;
        this.tvLikeCount = tvLikeCount;
        this.tvUpdateTime = tvUpdateTime;
        this.tvViewCount = tvViewCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWebDesignDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWebDesignDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null when attachToParent is false; it is passed to the inflater only so
        // the root can receive layout params that match it.
        View root = inflater.inflate(R.layout.layout_web_design_detail_bottom, parent, false);
        // Adds the root as the last child of parent; with a null parent this throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWebDesignDetailBottomBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves this block and skips the return, landing on the code that builds the
        // error message from id.
        missingId: {
            id = R.id.imgBigLike;
            AppCompatImageView imgBigLike = rootView.findViewById(id);
            if (imgBigLike == null) {
                break missingId;
            }

            id = R.id.tvCommentCount;
            TextView tvCommentCount = rootView.findViewById(id);
            if (tvCommentCount == null) {
                break missingId;
            }

            id = R.id.tvLikeCount;
            TextView tvLikeCount = rootView.findViewById(id);
            if (tvLikeCount == null) {
                break missingId;
            }

            id = R.id.tvUpdateTime;
            TextView tvUpdateTime = rootView.findViewById(id);
            if (tvUpdateTime == null) {
                break missingId;
            }

            id = R.id.tvViewCount;
            TextView tvViewCount = rootView.findViewById(id);
            if (tvViewCount == null) {
                break missingId;
            }

            return new LayoutWebDesignDetailBottomBinding((LinearLayout) rootView, imgBigLike,
                    tvCommentCount, tvLikeCount, tvUpdateTime, tvViewCount);
        }
        // getResourceName gives the full package:type/name form, so the message names the exact
        // missing ID, e.g. the tvViewCount entry when only that last view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
