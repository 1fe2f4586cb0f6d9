/*
 * Provides typed access to the three required views of the
 * fragment_v1_contest_contribute_new_design layout, whose root is a LinearLayout. A caller
 * inflates the layout through inflate, which leads into bind, or binds a tree it already has. bind
 * finds two FrameLayout containers and a TUrlImageView by ID and constructs the binding only if
 * all three exist. If one is missing, bind throws a NullPointerException carrying its resource
 * name.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class FragmentV1ContestContributeNewDesignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flProContestContributeDesign;

    @NonNull
    public final FrameLayout flProContestContributeEmptyRoomList;

    /**
     * The view with this ID must be a TUrlImageView or a subclass, otherwise the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final TUrlImageView ivProContestContributeDesign;

    private FragmentV1ContestContributeNewDesignBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flProContestContributeDesign,
            @NonNull FrameLayout flProContestContributeEmptyRoomList,
            @NonNull TUrlImageView ivProContestContributeDesign) {
        this.rootView = rootView;
        this.flProContestContributeDesign = flProContestContributeDesign;
        this.flProContestContributeEmptyRoomList = flProContestContributeEmptyRoomList;
        this.ivProContestContributeDesign = ivProContestContributeDesign;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentV1ContestContributeNewDesignBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from a container, so the caller supplies
        // them when it adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentV1ContestContributeNewDesignBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_v1_contest_contribute_new_design, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. The view is added before bind
            // runs, so a failing bind leaves it attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentV1ContestContributeNewDesignBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block replaces a chain of nested ifs: each break jumps past the return to
        // the error path.
        missingId: {
            id = R.id.flProContestContributeDesign;
            FrameLayout flProContestContributeDesign = rootView.findViewById(id);
            if (flProContestContributeDesign == null) {
                break missingId;
            }

            id = R.id.flProContestContributeEmptyRoomList;
            FrameLayout flProContestContributeEmptyRoomList = rootView.findViewById(id);
            if (flProContestContributeEmptyRoomList == null) {
                break missingId;
            }

            id = R.id.ivProContestContributeDesign;
            TUrlImageView ivProContestContributeDesign = rootView.findViewById(id);
            if (ivProContestContributeDesign == null) {
                break missingId;
            }

            // The constructor receives the looked-up views in the same order the fields are
            // declared.
            return new FragmentV1ContestContributeNewDesignBinding((LinearLayout) rootView,
                    flProContestContributeDesign, flProContestContributeEmptyRoomList,
                    ivProContestContributeDesign);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
