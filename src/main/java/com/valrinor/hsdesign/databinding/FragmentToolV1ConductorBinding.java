/*
 * Binds the nine required child views of the fragment_tool_v1_conductor layout, under a
 * FrameLayout root, to public final fields. Callers get an instance from inflate, which inflates
 * the layout, optionally attaches it to a parent and calls bind, or from bind on an existing view
 * tree. bind searches for the children one by one in a fixed order and stops at the first one that
 * is absent, reporting its resource name in a NullPointerException. The binding holds only view
 * references: it keeps no other state and attaches no listeners.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;

public final class FragmentToolV1ConductorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flChooseFromAlbum;

    @NonNull
    public final FrameLayout flChooseFromTemplates;

    @NonNull
    public final FrameLayout flTakePhoto;

    @NonNull
    public final FrameLayout flTitle;

    /**
     * A ConstraintLayout Group is a helper rather than a drawn view. Visibility set on it is
     * applied to the views it references.
     */
    @NonNull
    public final Group groupGuide;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivGuideHorn;

    @NonNull
    public final AppCompatTextView tvGuideHint;

    /**
     * Only bind calls this constructor, and only after every lookup has returned a non-null view.
     */
    private FragmentToolV1ConductorBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flChooseFromAlbum, @NonNull FrameLayout flChooseFromTemplates,
            @NonNull FrameLayout flTakePhoto, @NonNull FrameLayout flTitle,
            @NonNull Group groupGuide, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivGuideHorn,
            @NonNull AppCompatTextView tvGuideHint) {
        this.rootView = rootView;
        this.flChooseFromAlbum = flChooseFromAlbum;
        this.flChooseFromTemplates = flChooseFromTemplates;
        this.flTakePhoto = flTakePhoto;
        this.flTitle = flTitle;
        this.groupGuide = groupGuide;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivGuideHorn = ivGuideHorn;
        this.tvGuideHint = tvGuideHint;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentToolV1ConductorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the null parent is never
        // dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToolV1ConductorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tool_v1_conductor, parent, false);
        // Attaching after inflation, rather than through the inflater, means the view handed to
        // bind is the layout root in both cases.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToolV1ConductorBinding bind(@NonNull View rootView) {
        int id;
        // id is rewritten before each lookup and read only after a break, so it always names the
        // view that failed.
        missingId: {
            id = R.id.flChooseFromAlbum;
            FrameLayout flChooseFromAlbum = rootView.findViewById(id);
            if (flChooseFromAlbum == null) {
                break missingId;
            }

            id = R.id.flChooseFromTemplates;
            FrameLayout flChooseFromTemplates = rootView.findViewById(id);
            if (flChooseFromTemplates == null) {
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

            id = R.id.groupGuide;
            Group groupGuide = rootView.findViewById(id);
            if (groupGuide == null) {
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

            id = R.id.ivGuideHorn;
            AppCompatImageView ivGuideHorn = rootView.findViewById(id);
            if (ivGuideHorn == null) {
                break missingId;
            }

            id = R.id.tvGuideHint;
            AppCompatTextView tvGuideHint = rootView.findViewById(id);
            if (tvGuideHint == null) {
                break missingId;
            }

            // The cast assumes the top element is a FrameLayout. A root of another type throws
            // ClassCastException even after all nine lookups succeeded.
            return new FragmentToolV1ConductorBinding((FrameLayout) rootView, flChooseFromAlbum,
                    flChooseFromTemplates, flTakePhoto, flTitle, groupGuide, ivBack, ivClose,
                    ivGuideHorn, tvGuideHint);
        }
        // For example, a layout without ivGuideHorn passes the first seven lookups and ends here
        // with id = R.id.ivGuideHorn, so the message ends with that entry's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
