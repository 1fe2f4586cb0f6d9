/*
 * Binds the floor plan item layout, whose only required child is the imgCover image view under a
 * ConstraintLayout root. The factory methods inflate the layout and pass its root to bind. bind
 * looks up imgCover and either returns the binding or throws a NullPointerException that names the
 * missing ID.
 */
package com.valrinor.hstoolv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hstoolv2.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * A view Binding class for the layout resource {@code hs_layout_item_floor_plan.xml}.
 */
public final class HsLayoutItemFloorPlanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TUrlImageView imgCover;

    private HsLayoutItemFloorPlanBinding(@NonNull ConstraintLayout rootView,
            @NonNull TUrlImageView imgCover) {
        this.rootView = rootView;
        this.imgCover = imgCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HsLayoutItemFloorPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HsLayoutItemFloorPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hs_layout_item_floor_plan, parent, false);
        // When true, the root is added as the last child of parent, and parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HsLayoutItemFloorPlanBinding bind(@NonNull View rootView) {
        int id;

        missingId: {

            id = R.id.imgCover;

            TUrlImageView imgCover = rootView.findViewById(id);

            if (imgCover == null) {

                break missingId;

            }

            // With a single required view, the labeled block has only one exit to the error path.
            return new HsLayoutItemFloorPlanBinding((ConstraintLayout) rootView, imgCover);

        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
