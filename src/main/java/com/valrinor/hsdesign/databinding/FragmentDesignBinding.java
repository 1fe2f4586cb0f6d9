/*
 * Binds the main design screen layout, whose FrameLayout root contains sixteen views found by id.
 * These include an app bar, a refresh layout, a banner ViewPager2 with its indicator, a
 * RecyclerView and several FrameLayout containers. inflate builds the tree from
 * R.layout.fragment_design and forwards the root to bind, which finds each id in alphabetical
 * field order and builds the holder only when all are present. The holder keeps nothing but view
 * references, so any setup of the pager, list or refresh layout is left to the code that receives
 * it. A missing id stops bind with a NullPointerException naming that id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allemex.businessimpl.widget.DesignBannerIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.valrinor.hsdesign.R;
import com.valrinor.hsdesign.widget.DesignFragmentBottomTipKit;
import com.valrinor.hsdesign.widget.DesignFunctionHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDesignBinding implements ViewBinding {
  /**
   * The root is private and is reached only through getRoot, where its static type is FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout ablDesignHeader;

  @NonNull
  public final DesignFragmentBottomTipKit btkTip;

  @NonNull
  public final CoordinatorLayout clDesignContent;

  @NonNull
  public final ConstraintLayout clDesignPromotionHeader;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DesignFunctionHeader designFunctionHeader;

  @NonNull
  public final FrameLayout flContestFilterBarContainer;

  @NonNull
  public final FrameLayout flContestFilterPopContainer;

  @NonNull
  public final FrameLayout flContestListContainer;

  @NonNull
  public final AppCompatImageView ivContestMultiClusterFilter;

  @NonNull
  public final RecyclerView rvContestDropDownFilterTag;

  @NonNull
  public final SmartRefreshLayout srlDesignContent;

  @NonNull
  public final AppCompatTextView tvJoinChallenge;

  @NonNull
  public final DesignBannerIndicator vDesignBannerIndicator;

  @NonNull
  public final ViewPager2 vpDesignBanner;

  /**
   * Declared as a plain View, so the layout may use any view class for this id without the
   * lookup's cast failing.
   */
  @NonNull
  public final View vpDesignLimit;

  /**
   * Takes the root plus the sixteen views in the same order as the fields. bind is its only caller
   * and passes each view only after its null check.
   */
  private FragmentDesignBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout ablDesignHeader, @NonNull DesignFragmentBottomTipKit btkTip,
      @NonNull CoordinatorLayout clDesignContent,
      @NonNull ConstraintLayout clDesignPromotionHeader, @NonNull FrameLayout container,
      @NonNull DesignFunctionHeader designFunctionHeader,
      @NonNull FrameLayout flContestFilterBarContainer,
      @NonNull FrameLayout flContestFilterPopContainer,
      @NonNull FrameLayout flContestListContainer,
      @NonNull AppCompatImageView ivContestMultiClusterFilter,
      @NonNull RecyclerView rvContestDropDownFilterTag,
      @NonNull SmartRefreshLayout srlDesignContent, @NonNull AppCompatTextView tvJoinChallenge,
      @NonNull DesignBannerIndicator vDesignBannerIndicator,
      @NonNull ViewPager2 vpDesignBanner, @NonNull View vpDesignLimit) {
    this.rootView = rootView;
    this.ablDesignHeader = ablDesignHeader;
    this.btkTip = btkTip;
    this.clDesignContent = clDesignContent;
    this.clDesignPromotionHeader = clDesignPromotionHeader;
    this.container = container;
    this.designFunctionHeader = designFunctionHeader;
    this.flContestFilterBarContainer = flContestFilterBarContainer;
    this.flContestFilterPopContainer = flContestFilterPopContainer;
    this.flContestListContainer = flContestListContainer;
    this.ivContestMultiClusterFilter = ivContestMultiClusterFilter;
    this.rvContestDropDownFilterTag = rvContestDropDownFilterTag;
    this.srlDesignContent = srlDesignContent;
    this.tvJoinChallenge = tvJoinChallenge;
    this.vDesignBannerIndicator = vDesignBannerIndicator;
    this.vpDesignBanner = vpDesignBanner;
    this.vpDesignLimit = vpDesignLimit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root is not attached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it
    // while still returning the layout root, which bind needs as its argument.
    View root = inflater.inflate(R.layout.fragment_design, parent, false);
    if (attachToParent) {
      // The caller must give a non-null parent when attachToParent is true, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Each lookup sets id first and leaves the block on a null result. Getting through all sixteen
    // checks reaches the return, so code after the block runs only when a view is missing.
    missingId: {
      id = R.id.ablDesignHeader;
      AppBarLayout ablDesignHeader = rootView.findViewById(id);
      if (ablDesignHeader == null) {
        break missingId;
      }

      id = R.id.btkTip;
      DesignFragmentBottomTipKit btkTip = rootView.findViewById(id);
      if (btkTip == null) {
        break missingId;
      }

      id = R.id.clDesignContent;
      CoordinatorLayout clDesignContent = rootView.findViewById(id);
      if (clDesignContent == null) {
        break missingId;
      }

      id = R.id.clDesignPromotionHeader;
      ConstraintLayout clDesignPromotionHeader = rootView.findViewById(id);
      if (clDesignPromotionHeader == null) {
        break missingId;
      }

      id = R.id.container;
      // findViewById returns the first view with this id in a depth-first search from rootView,
      // including rootView itself. If a nested layout repeats an id, the first match in that order
      // is bound.
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.designFunctionHeader;
      DesignFunctionHeader designFunctionHeader = rootView.findViewById(id);
      if (designFunctionHeader == null) {
        break missingId;
      }

      id = R.id.flContestFilterBarContainer;
      FrameLayout flContestFilterBarContainer = rootView.findViewById(id);
      if (flContestFilterBarContainer == null) {
        break missingId;
      }

      id = R.id.flContestFilterPopContainer;
      FrameLayout flContestFilterPopContainer = rootView.findViewById(id);
      if (flContestFilterPopContainer == null) {
        break missingId;
      }

      id = R.id.flContestListContainer;
      FrameLayout flContestListContainer = rootView.findViewById(id);
      if (flContestListContainer == null) {
        break missingId;
      }

      id = R.id.ivContestMultiClusterFilter;
      AppCompatImageView ivContestMultiClusterFilter = rootView.findViewById(id);
      if (ivContestMultiClusterFilter == null) {
        break missingId;
      }

      id = R.id.rvContestDropDownFilterTag;
      RecyclerView rvContestDropDownFilterTag = rootView.findViewById(id);
      if (rvContestDropDownFilterTag == null) {
        break missingId;
      }

      id = R.id.srlDesignContent;
      SmartRefreshLayout srlDesignContent = rootView.findViewById(id);
      if (srlDesignContent == null) {
        break missingId;
      }

      id = R.id.tvJoinChallenge;
      AppCompatTextView tvJoinChallenge = rootView.findViewById(id);
      if (tvJoinChallenge == null) {
        break missingId;
      }

      id = R.id.vDesignBannerIndicator;
      DesignBannerIndicator vDesignBannerIndicator = rootView.findViewById(id);
      if (vDesignBannerIndicator == null) {
        break missingId;
      }

      id = R.id.vpDesignBanner;
      ViewPager2 vpDesignBanner = rootView.findViewById(id);
      if (vpDesignBanner == null) {
        break missingId;
      }

      id = R.id.vpDesignLimit;
      // This is the last lookup: if it succeeds, every field has a non-null value and the
      // constructor call below cannot receive a null.
      View vpDesignLimit = rootView.findViewById(id);
      if (vpDesignLimit == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; any other root type throws
      // ClassCastException even though every id was found.
      return new FragmentDesignBinding((FrameLayout) rootView, ablDesignHeader, btkTip,
          clDesignContent, clDesignPromotionHeader, container, designFunctionHeader,
          flContestFilterBarContainer, flContestFilterPopContainer, flContestListContainer,
          ivContestMultiClusterFilter, rvContestDropDownFilterTag, srlDesignContent,
          tvJoinChallenge, vDesignBannerIndicator, vpDesignBanner, vpDesignLimit);
    }
    // getResourceName turns the stored id into its full name. For example, if only the last lookup
    // failed, the message names vpDesignLimit in its package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
