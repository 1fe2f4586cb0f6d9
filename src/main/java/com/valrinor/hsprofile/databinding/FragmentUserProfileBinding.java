/*
 * Gives typed access to the sixteen required children of the fragment_user_profile layout under a
 * FrameLayout root: an app bar, title-bar views, two HSFollowViewContainer instances, a
 * LoadingView, a UserProfileView and other image and text views. Both inflate overloads hand the
 * new root to bind. bind looks up every child by id in the same order as the fields, stops at the
 * first one not found and throws with its resource name, and otherwise passes all of them to the
 * private constructor. The constructor only stores its arguments, so each field is fixed for the
 * life of the instance.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valrinor.hsprofile.R;
import com.valrinor.hsprofile.widget.UserProfileView;
import com.valrinor.hsprofileapi.widget.HSFollowViewContainer;
import com.talvario.commonview.LoadingView;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind stores here the very view it receives, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout ablUserProfile;

  @NonNull
  public final LinearLayout blockMask;

  @NonNull
  public final ConstraintLayout clUserProfileTitleInfo;

  @NonNull
  public final FrameLayout flUserProfileDesignWorks;

  /**
   * This field and the next share a type but come from distinct ids, so each refers to its own
   * container in the tree.
   */
  @NonNull
  public final HSFollowViewContainer fvUserProfileFollow;

  @NonNull
  public final HSFollowViewContainer fvUserProfileTitleFollow;

  @NonNull
  public final AppCompatImageView ivUserProfileClose;

  @NonNull
  public final AppCompatImageView ivUserProfileMenu;

  @NonNull
  public final TUrlImageView ivUserProfileTitleAvatar;

  @NonNull
  public final AppCompatImageView ivUserProfileTitleHeroType;

  @NonNull
  public final AppCompatImageView ivUserProfileTitleVip;

  /**
   * Typed as FrameLayout; bind assigns the lookup result to that type, so a different view class
   * under this id fails with ClassCastException at runtime.
   */
  @NonNull
  public final FrameLayout llUserProfileTitleBar;

  @NonNull
  public final LoadingView loadingUserProfile;

  @NonNull
  public final AppCompatTextView tvUserProfileTitleHsId;

  @NonNull
  public final AppCompatTextView tvUserProfileTitleName;

  @NonNull
  public final UserProfileView upvUserProfile;

  /**
   * Arguments must keep this order, because bind passes them by position. Several neighbours share
   * a type, so swapping them would still compile but would put views in the wrong fields.
   */
  private FragmentUserProfileBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout ablUserProfile, @NonNull LinearLayout blockMask,
      @NonNull ConstraintLayout clUserProfileTitleInfo,
      @NonNull FrameLayout flUserProfileDesignWorks,
      @NonNull HSFollowViewContainer fvUserProfileFollow,
      @NonNull HSFollowViewContainer fvUserProfileTitleFollow,
      @NonNull AppCompatImageView ivUserProfileClose,
      @NonNull AppCompatImageView ivUserProfileMenu,
      @NonNull TUrlImageView ivUserProfileTitleAvatar,
      @NonNull AppCompatImageView ivUserProfileTitleHeroType,
      @NonNull AppCompatImageView ivUserProfileTitleVip,
      @NonNull FrameLayout llUserProfileTitleBar, @NonNull LoadingView loadingUserProfile,
      @NonNull AppCompatTextView tvUserProfileTitleHsId,
      @NonNull AppCompatTextView tvUserProfileTitleName,
      @NonNull UserProfileView upvUserProfile) {
    this.rootView = rootView;
    this.ablUserProfile = ablUserProfile;
    this.blockMask = blockMask;
    this.clUserProfileTitleInfo = clUserProfileTitleInfo;
    this.flUserProfileDesignWorks = flUserProfileDesignWorks;
    this.fvUserProfileFollow = fvUserProfileFollow;
    this.fvUserProfileTitleFollow = fvUserProfileTitleFollow;
    this.ivUserProfileClose = ivUserProfileClose;
    this.ivUserProfileMenu = ivUserProfileMenu;
    this.ivUserProfileTitleAvatar = ivUserProfileTitleAvatar;
    this.ivUserProfileTitleHeroType = ivUserProfileTitleHeroType;
    this.ivUserProfileTitleVip = ivUserProfileTitleVip;
    this.llUserProfileTitleBar = llUserProfileTitleBar;
    this.loadingUserProfile = loadingUserProfile;
    this.tvUserProfileTitleHsId = tvUserProfileTitleHsId;
    this.tvUserProfileTitleName = tvUserProfileTitleName;
    this.upvUserProfile = upvUserProfile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused to the inflater and done by hand below, while parent is still
    // passed so layout params can be built from it. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and each one searches the tree from the root. For example, if
      // tvUserProfileTitleName is absent, the fourteen lookups before it succeed, upvUserProfile
      // is never searched, and the exception names tvUserProfileTitleName.
      id = R.id.ablUserProfile;
      AppBarLayout ablUserProfile = rootView.findViewById(id);
      if (ablUserProfile == null) {
        break missingId;
      }

      id = R.id.blockMask;
      LinearLayout blockMask = rootView.findViewById(id);
      if (blockMask == null) {
        break missingId;
      }

      id = R.id.clUserProfileTitleInfo;
      ConstraintLayout clUserProfileTitleInfo = rootView.findViewById(id);
      if (clUserProfileTitleInfo == null) {
        break missingId;
      }

      id = R.id.flUserProfileDesignWorks;
      FrameLayout flUserProfileDesignWorks = rootView.findViewById(id);
      if (flUserProfileDesignWorks == null) {
        break missingId;
      }

      id = R.id.fvUserProfileFollow;
      HSFollowViewContainer fvUserProfileFollow = rootView.findViewById(id);
      if (fvUserProfileFollow == null) {
        break missingId;
      }

      id = R.id.fvUserProfileTitleFollow;
      HSFollowViewContainer fvUserProfileTitleFollow = rootView.findViewById(id);
      if (fvUserProfileTitleFollow == null) {
        break missingId;
      }

      id = R.id.ivUserProfileClose;
      AppCompatImageView ivUserProfileClose = rootView.findViewById(id);
      if (ivUserProfileClose == null) {
        break missingId;
      }

      id = R.id.ivUserProfileMenu;
      AppCompatImageView ivUserProfileMenu = rootView.findViewById(id);
      if (ivUserProfileMenu == null) {
        break missingId;
      }

      id = R.id.ivUserProfileTitleAvatar;
      TUrlImageView ivUserProfileTitleAvatar = rootView.findViewById(id);
      if (ivUserProfileTitleAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserProfileTitleHeroType;
      AppCompatImageView ivUserProfileTitleHeroType = rootView.findViewById(id);
      if (ivUserProfileTitleHeroType == null) {
        break missingId;
      }

      id = R.id.ivUserProfileTitleVip;
      AppCompatImageView ivUserProfileTitleVip = rootView.findViewById(id);
      if (ivUserProfileTitleVip == null) {
        break missingId;
      }

      id = R.id.llUserProfileTitleBar;
      FrameLayout llUserProfileTitleBar = rootView.findViewById(id);
      if (llUserProfileTitleBar == null) {
        break missingId;
      }

      id = R.id.loadingUserProfile;
      LoadingView loadingUserProfile = rootView.findViewById(id);
      if (loadingUserProfile == null) {
        break missingId;
      }

      id = R.id.tvUserProfileTitleHsId;
      AppCompatTextView tvUserProfileTitleHsId = rootView.findViewById(id);
      if (tvUserProfileTitleHsId == null) {
        break missingId;
      }

      id = R.id.tvUserProfileTitleName;
      AppCompatTextView tvUserProfileTitleName = rootView.findViewById(id);
      if (tvUserProfileTitleName == null) {
        break missingId;
      }

      id = R.id.upvUserProfile;
      UserProfileView upvUserProfile = rootView.findViewById(id);
      if (upvUserProfile == null) {
        break missingId;
      }

      // Reached only once all sixteen views are found; the cast of the root to FrameLayout happens
      // here, after the lookups.
      return new FragmentUserProfileBinding((FrameLayout) rootView, ablUserProfile, blockMask,
          clUserProfileTitleInfo, flUserProfileDesignWorks, fvUserProfileFollow,
          fvUserProfileTitleFollow, ivUserProfileClose, ivUserProfileMenu, ivUserProfileTitleAvatar,
          ivUserProfileTitleHeroType, ivUserProfileTitleVip, llUserProfileTitleBar, loadingUserProfile,
          tvUserProfileTitleHsId, tvUserProfileTitleName, upvUserProfile);
    }
    // Turns the int id into its full resource name, of the form package:id/entry, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
