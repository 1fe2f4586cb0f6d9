/*
 * Binds the contest room selector layout (a LinearLayout root holding a content frame, a close
 * icon and a title text) into typed fields. inflate builds the view tree from the layout resource
 * and passes the root to bind. bind looks up each child by ID and creates the holder only when all
 * three are found; otherwise it throws, naming the first missing ID.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;

public final class LayoutToolV2ContestRoomSelectorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContestRoomSelectorContent;

    @NonNull
    public final AppCompatImageView ivContestRoomSelectorClose;

    @NonNull
    public final AppCompatTextView tvContestRoomSelectorTitle;

    /**
     * Stores views that were already found and does no lookup or null check of its own, so the
     * arguments must come from a view tree that matches this layout.
     */
    public LayoutToolV2ContestRoomSelectorBinding(@NonNull LinearLayout rootView,
                                                  @NonNull FrameLayout flContestRoomSelectorContent,
                                                  @NonNull AppCompatImageView ivContestRoomSelectorClose,
                                                  @NonNull AppCompatTextView tvContestRoomSelectorTitle) {
        this.rootView = rootView;
        this.flContestRoomSelectorContent = flContestRoomSelectorContent;
        this.ivContestRoomSelectorClose = ivContestRoomSelectorClose;
        this.tvContestRoomSelectorTitle = tvContestRoomSelectorTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolV2ContestRoomSelectorBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
        // The view is always inflated unattached and then added by hand, so bind always receives
        // the layout root rather than the parent. parent must be non-null when attachToParent is
        // true, because addView is called on it.
        View root = inflater.inflate(R.layout.layout_tool_v2_contest_room_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolV2ContestRoomSelectorBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error code below, with id
        // still holding the ID that was just looked up.
        missingId:
        {
            id = R.id.flContestRoomSelectorContent;
            FrameLayout flContestRoomSelectorContent = rootView.findViewById(id);
            if (flContestRoomSelectorContent == null) {
                break missingId;
            }

            id = R.id.ivContestRoomSelectorClose;
            AppCompatImageView ivContestRoomSelectorClose = rootView.findViewById(id);
            if (ivContestRoomSelectorClose == null) {
                break missingId;
            }

            id = R.id.tvContestRoomSelectorTitle;
            AppCompatTextView tvContestRoomSelectorTitle = rootView.findViewById(id);
            if (tvContestRoomSelectorTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the root is cast to LinearLayout, so a
            // tree whose root is another view type throws ClassCastException here.
            return new LayoutToolV2ContestRoomSelectorBinding((LinearLayout) rootView,
                    flContestRoomSelectorContent, ivContestRoomSelectorClose,
                    tvContestRoomSelectorTitle);
        }
        // A null lookup lands here. getResourceName turns the failing ID into its resource name,
        // so a layout without the close icon reports the name of ivContestRoomSelectorClose in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
