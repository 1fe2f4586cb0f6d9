/*
 * Binds the room list screen's layout to typed view fields. inflate builds the tree from
 * R.layout.activity_room_list and hands its root to bind. bind finds ten child views by id, in
 * order, and builds the binding only when all are present; otherwise it throws with the first
 * missing id's resource name. The root must be a CoordinatorLayout.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.valrinor.hsdesign.R;
import com.talvario.commonview.FitImmersiveLayout;

public final class ActivityRoomListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FitImmersiveLayout collapsingLayout;

  @NonNull
  public final FitImmersiveLayout flRoomListTitleContent;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgBg;

  /**
   * Typed as plain View, so any view class under this id binds, and reaching tab-specific methods
   * needs a cast.
   */
  @NonNull
  public final View tabLayout;

  @NonNull
  public final AppCompatTextView tvRoomListDesc;

  @NonNull
  public final AppCompatTextView tvRoomListMainTitle;

  @NonNull
  public final AppCompatTextView tvRoomListSubTitle;

  /**
   * This is the older ViewPager, not ViewPager2, so it takes a PagerAdapter rather than a
   * FragmentStateAdapter like ContestDesignPagerAdapter.
   */
  @NonNull
  public final ViewPager viewpager;

  private ActivityRoomListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FitImmersiveLayout collapsingLayout,
      @NonNull FitImmersiveLayout flRoomListTitleContent, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgBg, @NonNull View tabLayout,
      @NonNull AppCompatTextView tvRoomListDesc, @NonNull AppCompatTextView tvRoomListMainTitle,
      @NonNull AppCompatTextView tvRoomListSubTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingLayout = collapsingLayout;
    this.flRoomListTitleContent = flRoomListTitleContent;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.tabLayout = tabLayout;
    this.tvRoomListDesc = tvRoomListDesc;
    this.tvRoomListMainTitle = tvRoomListMainTitle;
    this.tvRoomListSubTitle = tvRoomListSubTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root. Attaching is done by hand below,
    // so bind always receives that root.
    View root = inflater.inflate(R.layout.activity_room_list, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    missingId: {
      // Views are checked in declaration order, and the first null ends the block with id naming
      // that view.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingLayout;
      FitImmersiveLayout collapsingLayout = rootView.findViewById(id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.flRoomListTitleContent;
      FitImmersiveLayout flRoomListTitleContent = rootView.findViewById(id);
      if (flRoomListTitleContent == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBg;
      AppCompatImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // Looked up as View, so this id is only checked for being found, not for its type.
      View tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvRoomListDesc;
      AppCompatTextView tvRoomListDesc = rootView.findViewById(id);
      if (tvRoomListDesc == null) {
        break missingId;
      }

      id = R.id.tvRoomListMainTitle;
      AppCompatTextView tvRoomListMainTitle = rootView.findViewById(id);
      if (tvRoomListMainTitle == null) {
        break missingId;
      }

      id = R.id.tvRoomListSubTitle;
      AppCompatTextView tvRoomListSubTitle = rootView.findViewById(id);
      if (tvRoomListSubTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout, so a layout rooted in another type throws a
      // ClassCastException here.
      return new ActivityRoomListBinding((CoordinatorLayout) rootView, appbar, collapsingLayout,
          flRoomListTitleContent, imgBack, imgBg, tabLayout, tvRoomListDesc, tvRoomListMainTitle,
          tvRoomListSubTitle, viewpager);
    }
    // Example: with imgBg missing, id still equals R.id.imgBg, so the message names that resource,
    // and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
