/*
 * Maps the fragment_community_pager_item layout onto typed fields for three FrameLayout
 * containers, a filter icon and a RecyclerView. A layout is inflated by inflate, or an existing
 * view is handed to bind. bind checks the children one by one and throws with the name of the
 * first missing one. Only a complete set reaches the private constructor, and getRoot returns the
 * LinearLayout root.
 */
package com.valrinor.hscommunity.databinding;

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

import com.valrinor.hscommunity.R;

public final class FragmentCommunityPagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCommunityFilterBarContainer;

  @NonNull
  public final FrameLayout flCommunitySubFlowContainer;

  @NonNull
  public final FrameLayout flCommunitySubFlowDropDownFilterContainer;

  @NonNull
  public final AppCompatImageView ivCommunityMultiClusterFilter;

  @NonNull
  public final RecyclerView rvCommunityDropDownTag;

  /**
   * Only bind calls this, after all five lookups returned non-null, so the NonNull annotations
   * hold for every field.
   */
  private FragmentCommunityPagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCommunityFilterBarContainer,
      @NonNull FrameLayout flCommunitySubFlowContainer,
      @NonNull FrameLayout flCommunitySubFlowDropDownFilterContainer,
      @NonNull AppCompatImageView ivCommunityMultiClusterFilter,
      @NonNull RecyclerView rvCommunityDropDownTag) {
    this.rootView = rootView;
    this.flCommunityFilterBarContainer = flCommunityFilterBarContainer;
    this.flCommunitySubFlowContainer = flCommunitySubFlowContainer;
    this.flCommunitySubFlowDropDownFilterContainer = flCommunitySubFlowDropDownFilterContainer;
    this.ivCommunityMultiClusterFilter = ivCommunityMultiClusterFilter;
    this.rvCommunityDropDownTag = rvCommunityDropDownTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params here because attachToRoot is false. The addView below
    // attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_community_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityPagerItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. With both container views absent,
      // the message names flCommunityFilterBarContainer, because the search stops there.
      id = R.id.flCommunityFilterBarContainer;
      FrameLayout flCommunityFilterBarContainer = rootView.findViewById(id);
      if (flCommunityFilterBarContainer == null) {
        break missingId;
      }

      id = R.id.flCommunitySubFlowContainer;
      FrameLayout flCommunitySubFlowContainer = rootView.findViewById(id);
      if (flCommunitySubFlowContainer == null) {
        break missingId;
      }

      id = R.id.flCommunitySubFlowDropDownFilterContainer;
      FrameLayout flCommunitySubFlowDropDownFilterContainer = rootView.findViewById(id);
      if (flCommunitySubFlowDropDownFilterContainer == null) {
        break missingId;
      }

      id = R.id.ivCommunityMultiClusterFilter;
      AppCompatImageView ivCommunityMultiClusterFilter = rootView.findViewById(id);
      if (ivCommunityMultiClusterFilter == null) {
        break missingId;
      }

      id = R.id.rvCommunityDropDownTag;
      RecyclerView rvCommunityDropDownTag = rootView.findViewById(id);
      if (rvCommunityDropDownTag == null) {
        break missingId;
      }

      // The root is not looked up, so a layout whose root is not a LinearLayout fails with
      // ClassCastException on this cast.
      return new FragmentCommunityPagerItemBinding((LinearLayout) rootView,
          flCommunityFilterBarContainer, flCommunitySubFlowContainer,
          flCommunitySubFlowDropDownFilterContainer, ivCommunityMultiClusterFilter,
          rvCommunityDropDownTag);
    }
    // Turns the numeric id into its full "package:id/name" resource name for the exception
    // message. For example, a missing rvCommunityDropDownTag ends the message with
    // "id/rvCommunityDropDownTag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
