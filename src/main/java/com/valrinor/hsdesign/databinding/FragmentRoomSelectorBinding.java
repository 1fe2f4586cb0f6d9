/*
 * Gives typed access to the fragment_room_selector layout: a container for a room list, a close
 * icon and a title text view, under a ConstraintLayout root. Views come from inflate, which
 * inflates the layout and then calls bind, or from bind given a tree that is already inflated.
 * bind requires all three children and throws, naming the missing ID, if any one is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;

public final class FragmentRoomSelectorBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so that getRoot returns that type and callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flRoomListContainer;

    @NonNull
    public final AppCompatImageView ivRoomSelectorClose;

    @NonNull
    public final AppCompatTextView tvRoomSelectorTitle;

    private FragmentRoomSelectorBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flRoomListContainer,
            @NonNull AppCompatImageView ivRoomSelectorClose,
            @NonNull AppCompatTextView tvRoomSelectorTitle) {
        this.rootView = rootView;
        this.flRoomListContainer = flRoomListContainer;
        this.ivRoomSelectorClose = ivRoomSelectorClose;
        this.tvRoomSelectorTitle = tvRoomSelectorTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from the parent while leaving the tree detached.
        View root = inflater.inflate(R.layout.fragment_room_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomSelectorBinding bind(@NonNull View rootView) {
        int id;
        // The three lookups run in field order, so when two views are absent only the first of
        // them in that order is reported.
        missingId: {
            id = R.id.flRoomListContainer;
            FrameLayout flRoomListContainer = rootView.findViewById(id);
            if (flRoomListContainer == null) {
                break missingId;
            }

            id = R.id.ivRoomSelectorClose;
            AppCompatImageView ivRoomSelectorClose = rootView.findViewById(id);
            if (ivRoomSelectorClose == null) {
                break missingId;
            }

            id = R.id.tvRoomSelectorTitle;
            AppCompatTextView tvRoomSelectorTitle = rootView.findViewById(id);
            if (tvRoomSelectorTitle == null) {
                break missingId;
            }

            // Every field is non-null at this point, matching its @NonNull annotation.
            return new FragmentRoomSelectorBinding((ConstraintLayout) rootView, flRoomListContainer,
                    ivRoomSelectorClose, tvRoomSelectorTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
