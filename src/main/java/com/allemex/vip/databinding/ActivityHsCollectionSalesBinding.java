/*
 * Connects the activity_hs_collection_sales layout to typed view references. inflate builds the
 * view tree and passes its root to bind, which finds four child views by id and hands them, with
 * the root, to the private constructor. bind is the only way to get an instance, so each field is
 * non-null in any returned binding. A layout that lacks one of the ids fails inside bind instead
 * of at first use.
 */
package com.allemex.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allemex.vip.R;

@SuppressWarnings("ALL")
public final class ActivityHsCollectionSalesBinding implements ViewBinding {
    /**
     * bind casts the passed view to RelativeLayout, so the layout's top element must be one, or
     * binding throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ConstraintLayout flToolbar;

    @NonNull
    public final AppCompatImageView ivFollowingClose;

    @NonNull
    public final AppCompatTextView tvTitleSmall;

    private ActivityHsCollectionSalesBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout container,
            @NonNull ConstraintLayout flToolbar,
            @NonNull AppCompatImageView ivFollowingClose,
            @NonNull AppCompatTextView tvTitleSmall) {
        this.rootView = rootView;
        this.container = container;
        this.flToolbar = flToolbar;
        this.ivFollowingClose = ivFollowingClose;
        this.tvTitleSmall = tvTitleSmall;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHsCollectionSalesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout params from a
        // container; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHsCollectionSalesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater parent with attachToRoot false lets it build layout params for
        // parent, while attaching stays under attachToParent; passing true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.activity_hs_collection_sales, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHsCollectionSalesBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // Lookups run in field order, so when several ids are absent only the first one is
        // reported.
        missingId: {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.flToolbar;
            ConstraintLayout flToolbar = rootView.findViewById(id);
            if (flToolbar == null) {
                break missingId;
            }

            id = R.id.ivFollowingClose;
            AppCompatImageView ivFollowingClose = rootView.findViewById(id);
            if (ivFollowingClose == null) {
                break missingId;
            }

            id = R.id.tvTitleSmall;
            AppCompatTextView tvTitleSmall = rootView.findViewById(id);
            if (tvTitleSmall == null) {
                break missingId;
            }

            return new ActivityHsCollectionSalesBinding((RelativeLayout) rootView, container, flToolbar, ivFollowingClose, tvTitleSmall);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
