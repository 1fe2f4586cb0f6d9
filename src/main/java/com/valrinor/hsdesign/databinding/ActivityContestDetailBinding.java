/*
 * Binds the contest detail screen's layout to typed view fields. inflate builds the tree from
 * R.layout.activity_contest_detail and passes its root to bind. bind looks up thirteen child views
 * by id and builds the binding only if all of them are found; otherwise it throws with the missing
 * id's resource name. The root itself must be a LinearLayout. Once built, the fields are final and
 * point to the same views for the binding's whole life.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.valrinor.hsdesign.R;
import com.talvario.commonview.DesignerTabLayout;
import com.talvario.commonview.FitImmersiveLayout;
import com.talvario.commonview.LoadingView;

public final class ActivityContestDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablContestDetail;

  @NonNull
  public final FrameLayout flContestDetailContainer;

  @NonNull
  public final FrameLayout flContestDetailJoinContainer;

  @NonNull
  public final FrameLayout flContestDetailTabContainer;

  @NonNull
  public final FitImmersiveLayout flToolbar;

  @NonNull
  public final AppCompatImageView ivContestDetailBack;

  @NonNull
  public final AppCompatImageView ivContestDetailShare;

  @NonNull
  public final LinearLayout llContestDetailCollapsed;

  @NonNull
  public final DesignerTabLayout llContestDetailWorkTitle;

  @NonNull
  public final LoadingView loadingContestDetail;

  @NonNull
  public final AppCompatTextView tvContestDetailJoin;

  @NonNull
  public final AppCompatTextView tvContestDetailTitle;

  @NonNull
  public final ViewPager2 vpContestDetail;

  /**
   * Private, so a binding is only made through bind, after every view has been checked non-null.
   */
  private ActivityContestDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablContestDetail, @NonNull FrameLayout flContestDetailContainer,
      @NonNull FrameLayout flContestDetailJoinContainer,
      @NonNull FrameLayout flContestDetailTabContainer, @NonNull FitImmersiveLayout flToolbar,
      @NonNull AppCompatImageView ivContestDetailBack,
      @NonNull AppCompatImageView ivContestDetailShare,
      @NonNull LinearLayout llContestDetailCollapsed,
      @NonNull DesignerTabLayout llContestDetailWorkTitle, @NonNull LoadingView loadingContestDetail,
      @NonNull AppCompatTextView tvContestDetailJoin, @NonNull AppCompatTextView tvContestDetailTitle,
      @NonNull ViewPager2 vpContestDetail) {
    this.rootView = rootView;
    this.ablContestDetail = ablContestDetail;
    this.flContestDetailContainer = flContestDetailContainer;
    this.flContestDetailJoinContainer = flContestDetailJoinContainer;
    this.flContestDetailTabContainer = flContestDetailTabContainer;
    this.flToolbar = flToolbar;
    this.ivContestDetailBack = ivContestDetailBack;
    this.ivContestDetailShare = ivContestDetailShare;
    this.llContestDetailCollapsed = llContestDetailCollapsed;
    this.llContestDetailWorkTitle = llContestDetailWorkTitle;
    this.loadingContestDetail = loadingContestDetail;
    this.tvContestDetailJoin = tvContestDetailJoin;
    this.tvContestDetailTitle = tvContestDetailTitle;
    this.vpContestDetail = vpContestDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's top-level LinearLayout, the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityContestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, the inflater would return the parent instead of
    // the layout's root, and bind would then search and cast the wrong view. The parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_contest_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContestDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    missingId: {
      // Lookups run in field order. The first null stops the search, so id then names that view
      // and later views are never checked.
      id = R.id.ablContestDetail;
      // findViewById searches rootView and all its descendants, so a view nested at any depth is
      // found.
      AppBarLayout ablContestDetail = rootView.findViewById(id);
      if (ablContestDetail == null) {
        break missingId;
      }

      id = R.id.flContestDetailContainer;
      FrameLayout flContestDetailContainer = rootView.findViewById(id);
      if (flContestDetailContainer == null) {
        break missingId;
      }

      id = R.id.flContestDetailJoinContainer;
      FrameLayout flContestDetailJoinContainer = rootView.findViewById(id);
      if (flContestDetailJoinContainer == null) {
        break missingId;
      }

      id = R.id.flContestDetailTabContainer;
      FrameLayout flContestDetailTabContainer = rootView.findViewById(id);
      if (flContestDetailTabContainer == null) {
        break missingId;
      }

      id = R.id.flToolbar;
      FitImmersiveLayout flToolbar = rootView.findViewById(id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.ivContestDetailBack;
      AppCompatImageView ivContestDetailBack = rootView.findViewById(id);
      if (ivContestDetailBack == null) {
        break missingId;
      }

      id = R.id.ivContestDetailShare;
      AppCompatImageView ivContestDetailShare = rootView.findViewById(id);
      if (ivContestDetailShare == null) {
        break missingId;
      }

      id = R.id.llContestDetailCollapsed;
      LinearLayout llContestDetailCollapsed = rootView.findViewById(id);
      if (llContestDetailCollapsed == null) {
        break missingId;
      }

      id = R.id.llContestDetailWorkTitle;
      DesignerTabLayout llContestDetailWorkTitle = rootView.findViewById(id);
      if (llContestDetailWorkTitle == null) {
        break missingId;
      }

      id = R.id.loadingContestDetail;
      LoadingView loadingContestDetail = rootView.findViewById(id);
      if (loadingContestDetail == null) {
        break missingId;
      }

      id = R.id.tvContestDetailJoin;
      AppCompatTextView tvContestDetailJoin = rootView.findViewById(id);
      if (tvContestDetailJoin == null) {
        break missingId;
      }

      id = R.id.tvContestDetailTitle;
      AppCompatTextView tvContestDetailTitle = rootView.findViewById(id);
      if (tvContestDetailTitle == null) {
        break missingId;
      }

      id = R.id.vpContestDetail;
      ViewPager2 vpContestDetail = rootView.findViewById(id);
      if (vpContestDetail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another type fails here
      // with a ClassCastException even when all ids are present.
      return new ActivityContestDetailBinding((LinearLayout) rootView, ablContestDetail,
          flContestDetailContainer, flContestDetailJoinContainer, flContestDetailTabContainer,
          flToolbar, ivContestDetailBack, ivContestDetailShare, llContestDetailCollapsed,
          llContestDetailWorkTitle, loadingContestDetail, tvContestDetailJoin, tvContestDetailTitle,
          vpContestDetail);
    }
    // Example: if tvContestDetailJoin is absent, id still holds R.id.tvContestDetailJoin, and the
    // message ends with its full resource name in the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
