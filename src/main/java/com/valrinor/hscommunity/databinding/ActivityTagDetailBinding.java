/*
 * Holds typed references to the views of the tag detail screen: the collapsing app bar and its
 * header, title and background image, the tab strip, the switch layout and the ViewPager2. inflate
 * builds the layout and passes it to bind. bind looks up each required view by id in a fixed order
 * and either returns a binding holding all of them or throws, naming the first id it could not
 * find. The layout's root must be a CoordinatorLayout, because bind casts it to one.
 */
package com.valrinor.hscommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allemex.businessimpl.widget.HSCategoryGroup;
import com.allemex.businessimpl.widget.SwitchLayoutGroup;
import com.google.android.material.appbar.AppBarLayout;
import com.valrinor.hscommunity.R;
import com.talvario.commonview.FitImmersiveLayout;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class ActivityTagDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablTagDetail;

  @NonNull
  public final FitImmersiveLayout ctlTagDetailHeader;

  @NonNull
  public final FrameLayout flTagDetailTabContainer;

  @NonNull
  public final FitImmersiveLayout flTagDetailTitleContent;

  @NonNull
  public final TUrlImageView ivTagDetailBg;

  @NonNull
  public final AppCompatImageView ivTagDetailClose;

  @NonNull
  public final SwitchLayoutGroup slgTagDetail;

  @NonNull
  public final HSCategoryGroup tlTagDetailTab;

  @NonNull
  public final AppCompatTextView tvTagDetailDesignCount;

  @NonNull
  public final AppCompatTextView tvTagDetailMainTitle;

  @NonNull
  public final AppCompatTextView tvTagDetailSubTitle;

  @NonNull
  public final ViewPager2 vpTagDetail;

  /**
   * Private, so instances come only from bind, which has already checked that all twelve looked-up
   * views were found.
   */
  private ActivityTagDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablTagDetail, @NonNull FitImmersiveLayout ctlTagDetailHeader,
      @NonNull FrameLayout flTagDetailTabContainer,
      @NonNull FitImmersiveLayout flTagDetailTitleContent, @NonNull TUrlImageView ivTagDetailBg,
      @NonNull AppCompatImageView ivTagDetailClose, @NonNull SwitchLayoutGroup slgTagDetail,
      @NonNull HSCategoryGroup tlTagDetailTab,
      @NonNull AppCompatTextView tvTagDetailDesignCount,
      @NonNull AppCompatTextView tvTagDetailMainTitle,
      @NonNull AppCompatTextView tvTagDetailSubTitle, @NonNull ViewPager2 vpTagDetail) {
    this.rootView = rootView;
    this.ablTagDetail = ablTagDetail;
    this.ctlTagDetailHeader = ctlTagDetailHeader;
    this.flTagDetailTabContainer = flTagDetailTabContainer;
    this.flTagDetailTitleContent = flTagDetailTitleContent;
    this.ivTagDetailBg = ivTagDetailBg;
    this.ivTagDetailClose = ivTagDetailClose;
    this.slgTagDetail = slgTagDetail;
    this.tlTagDetailTab = tlTagDetailTab;
    this.tvTagDetailDesignCount = tvTagDetailDesignCount;
    this.tvTagDetailMainTitle = tvTagDetailMainTitle;
    this.tvTagDetailSubTitle = tvTagDetailSubTitle;
    this.vpTagDetail = vpTagDetail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than parent,
    // which is what bind must receive; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_tag_detail, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Lookups stop at the first miss; for example, if both ctlTagDetailHeader and vpTagDetail
      // are absent, the error names ctlTagDetailHeader, because it is checked second and
      // vpTagDetail last.
      id = R.id.ablTagDetail;
      // Each findViewById result is cast to the declared type on assignment, so a view of a
      // different class under this id throws ClassCastException instead of reaching the missing-id
      // path.
      AppBarLayout ablTagDetail = rootView.findViewById(id);
      if (ablTagDetail == null) {
        break missingId;
      }

      id = R.id.ctlTagDetailHeader;
      FitImmersiveLayout ctlTagDetailHeader = rootView.findViewById(id);
      if (ctlTagDetailHeader == null) {
        break missingId;
      }

      id = R.id.flTagDetailTabContainer;
      FrameLayout flTagDetailTabContainer = rootView.findViewById(id);
      if (flTagDetailTabContainer == null) {
        break missingId;
      }

      id = R.id.flTagDetailTitleContent;
      // Declared as FitImmersiveLayout, so the layout must use that class under this id, or the
      // assignment cast fails.
      FitImmersiveLayout flTagDetailTitleContent = rootView.findViewById(id);
      if (flTagDetailTitleContent == null) {
        break missingId;
      }

      id = R.id.ivTagDetailBg;
      TUrlImageView ivTagDetailBg = rootView.findViewById(id);
      if (ivTagDetailBg == null) {
        break missingId;
      }

      id = R.id.ivTagDetailClose;
      AppCompatImageView ivTagDetailClose = rootView.findViewById(id);
      if (ivTagDetailClose == null) {
        break missingId;
      }

      id = R.id.slgTagDetail;
      SwitchLayoutGroup slgTagDetail = rootView.findViewById(id);
      if (slgTagDetail == null) {
        break missingId;
      }

      id = R.id.tlTagDetailTab;
      // HSCategoryGroup and SwitchLayoutGroup come from another module, so the layout must
      // reference those exact classes for these casts to pass.
      HSCategoryGroup tlTagDetailTab = rootView.findViewById(id);
      if (tlTagDetailTab == null) {
        break missingId;
      }

      id = R.id.tvTagDetailDesignCount;
      AppCompatTextView tvTagDetailDesignCount = rootView.findViewById(id);
      if (tvTagDetailDesignCount == null) {
        break missingId;
      }

      id = R.id.tvTagDetailMainTitle;
      AppCompatTextView tvTagDetailMainTitle = rootView.findViewById(id);
      if (tvTagDetailMainTitle == null) {
        break missingId;
      }

      id = R.id.tvTagDetailSubTitle;
      AppCompatTextView tvTagDetailSubTitle = rootView.findViewById(id);
      if (tvTagDetailSubTitle == null) {
        break missingId;
      }

      id = R.id.vpTagDetail;
      ViewPager2 vpTagDetail = rootView.findViewById(id);
      if (vpTagDetail == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTagDetailBinding((CoordinatorLayout) rootView, ablTagDetail,
          ctlTagDetailHeader, flTagDetailTabContainer, flTagDetailTitleContent, ivTagDetailBg,
          ivTagDetailClose, slgTagDetail, tlTagDetailTab, tvTagDetailDesignCount,
          tvTagDetailMainTitle, tvTagDetailSubTitle, vpTagDetail);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout without a required view fail when it is bound, rather than later
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
