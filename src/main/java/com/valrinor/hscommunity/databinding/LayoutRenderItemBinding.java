/*
 * Binds a ConstraintLayout-rooted layout holding a cover image, a video view, three text views and
 * a LinearLayout container. Both inflate overloads and direct bind calls end in bind, which
 * searches for each required ID in turn and builds the binding only when all are found. The first
 * ID it cannot find is turned into its resource name and reported in a NullPointerException.
 */
package com.valrinor.hscommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hscommunity.R;
import com.valrinor.video.HSVideoView;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class LayoutRenderItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TUrlImageView coverImage;

    @NonNull
    public final LinearLayout llSpaceName;

    @NonNull
    public final TextView tvCoverTag;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final HSVideoView videoView;

    private LayoutRenderItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TUrlImageView coverImage, @NonNull LinearLayout llSpaceName,
            @NonNull TextView tvCoverTag, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
            @NonNull HSVideoView videoView) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.llSpaceName = llSpaceName;
        this.tvCoverTag = tvCoverTag;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRenderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless shortcut, the same as the three-argument form with a null parent and no
        // attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRenderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag is fixed at false; addView below does the attaching, so bind
        // always runs on a finished view tree.
        View root = inflater.inflate(R.layout.layout_render_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRenderItemBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so the error path can name the missing view.
        int id;
        missingId: {
            id = R.id.cover_image;
            TUrlImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.llSpaceName;
            LinearLayout llSpaceName = rootView.findViewById(id);
            if (llSpaceName == null) {
                break missingId;
            }

            id = R.id.tvCoverTag;
            TextView tvCoverTag = rootView.findViewById(id);
            if (tvCoverTag == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Looked up last, so a missing video view is reported only when every earlier ID was
            // present.
            id = R.id.video_view;
            HSVideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, even if every
            // child was found.
            return new LayoutRenderItemBinding((ConstraintLayout) rootView, coverImage,
                    llSpaceName, tvCoverTag, tvDesc, tvTitle, videoView);
        }
        // Example: if tvDesc is absent, the checks for cover_image, llSpaceName and tvCoverTag
        // pass, the tvDesc check breaks out with id still equal to R.id.tvDesc, and its resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
