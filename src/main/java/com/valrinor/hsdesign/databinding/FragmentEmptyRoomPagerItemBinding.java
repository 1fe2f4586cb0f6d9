/*
 * Holds typed references to the five required views of the fragment_empty_room_pager_item layout:
 * three FrameLayout containers, an image view and a RecyclerView. An instance is created through
 * inflate, which inflates the layout and hands the root to bind, or through bind called directly
 * on a view tree built elsewhere. bind checks the children one at a time and returns a binding
 * only if every lookup succeeds, so a live instance has no null view fields. The private
 * constructor only stores the references, and getRoot returns the LinearLayout at the top of the
 * tree.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;

/**
 * Instances are immutable: every field is final and set once in the constructor, which only bind
 * calls.
 */
public final class FragmentEmptyRoomPagerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flRoomFilterBarContainer;

    @NonNull
    public final FrameLayout flRoomSubFlowContainer;

    @NonNull
    public final FrameLayout flRoomSubFlowDropDownFilterContainer;

    @NonNull
    public final AppCompatImageView ivRoomMultiClusterFilter;

    @NonNull
    public final RecyclerView rvRoomDropDownTag;

    private FragmentEmptyRoomPagerItemBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flRoomFilterBarContainer,
            @NonNull FrameLayout flRoomSubFlowContainer,
            @NonNull FrameLayout flRoomSubFlowDropDownFilterContainer,
            @NonNull AppCompatImageView ivRoomMultiClusterFilter,
            @NonNull RecyclerView rvRoomDropDownTag) {
        this.rootView = rootView;
        this.flRoomFilterBarContainer = flRoomFilterBarContainer;
        this.flRoomSubFlowContainer = flRoomSubFlowContainer;
        this.flRoomSubFlowDropDownFilterContainer = flRoomSubFlowDropDownFilterContainer;
        this.ivRoomMultiClusterFilter = ivRoomMultiClusterFilter;
        this.rvRoomDropDownTag = rvRoomDropDownTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmptyRoomPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload for callers that add the root to a container themselves or use it
        // as a standalone view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmptyRoomPagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_empty_room_pager_item, parent, false);
        // Because the layout was inflated with attachToRoot false, it is added here, and addView
        // places it after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmptyRoomPagerItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block. The lookups after it are skipped
        // and control falls through to the throw below.
        missingId: {
            id = R.id.flRoomFilterBarContainer;
            FrameLayout flRoomFilterBarContainer = rootView.findViewById(id);
            if (flRoomFilterBarContainer == null) {
                break missingId;
            }

            id = R.id.flRoomSubFlowContainer;
            FrameLayout flRoomSubFlowContainer = rootView.findViewById(id);
            if (flRoomSubFlowContainer == null) {
                break missingId;
            }

            id = R.id.flRoomSubFlowDropDownFilterContainer;
            FrameLayout flRoomSubFlowDropDownFilterContainer = rootView.findViewById(id);
            if (flRoomSubFlowDropDownFilterContainer == null) {
                break missingId;
            }

            id = R.id.ivRoomMultiClusterFilter;
            AppCompatImageView ivRoomMultiClusterFilter = rootView.findViewById(id);
            if (ivRoomMultiClusterFilter == null) {
                break missingId;
            }

            id = R.id.rvRoomDropDownTag;
            RecyclerView rvRoomDropDownTag = rootView.findViewById(id);
            if (rvRoomDropDownTag == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new FragmentEmptyRoomPagerItemBinding((LinearLayout) rootView,
                    flRoomFilterBarContainer, flRoomSubFlowContainer,
                    flRoomSubFlowDropDownFilterContainer, ivRoomMultiClusterFilter, rvRoomDropDownTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout lacking rvRoomDropDownTag gets past the four earlier lookups and
        // reports that entry's resource name here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
