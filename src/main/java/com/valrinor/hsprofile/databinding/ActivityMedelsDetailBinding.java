/*
 * Binds the activity_medels_detail layout: a RelativeLayout root that must contain nine views.
 * They are a CoverFlowViewPager, a ConstraintLayout toolbar, a close image, a share LinearLayout,
 * four TextViews and a DesignBannerIndicator. The inflate overloads inflate the layout and pass
 * the root to bind, which can also take a root inflated elsewhere. bind looks up the nine ids in
 * declaration order and builds the binding only if all are found; otherwise it throws
 * NullPointerException naming the first one missing.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.widget.DesignBannerIndicator;
import com.valrinor.hsprofile.R;
import com.valrinor.hsprofile.widget.CoverFlowViewPager;

public final class ActivityMedelsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the module's own CoverFlowViewPager, so callers reach its own members without
   * casting.
   */
  @NonNull
  public final CoverFlowViewPager cover;

  @NonNull
  public final ConstraintLayout flToolbar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final DesignBannerIndicator vIndicator;

  /**
   * Private, so instances exist only through bind, which guarantees all ten arguments are
   * non-null.
   */
  private ActivityMedelsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CoverFlowViewPager cover, @NonNull ConstraintLayout flToolbar,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llShare, @NonNull TextView tvDetail,
      @NonNull TextView tvName, @NonNull TextView tvShare, @NonNull TextView tvTime,
      @NonNull DesignBannerIndicator vIndicator) {
    this.rootView = rootView;
    this.cover = cover;
    this.flToolbar = flToolbar;
    this.ivClose = ivClose;
    this.llShare = llShare;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedelsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is returned standalone without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedelsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent. The parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_medels_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedelsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so breaking out leaves id naming the failed view. For
    // example, if only vIndicator is absent, all eight earlier lookups succeed, the ninth breaks,
    // and the message names vIndicator.
    missingId: {
      id = R.id.cover;
      CoverFlowViewPager cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.flToolbar;
      // The toolbar here is a ConstraintLayout. A view of another class under this id throws
      // ClassCastException on assignment rather than taking the missing-view path.
      ConstraintLayout flToolbar = rootView.findViewById(id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vIndicator;
      // Last of the nine lookups, so it runs only after every earlier view has been found.
      DesignBannerIndicator vIndicator = rootView.findViewById(id);
      if (vIndicator == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. A root that is not a RelativeLayout
      // fails at this cast even when every view exists.
      return new ActivityMedelsDetailBinding((RelativeLayout) rootView, cover, flToolbar, ivClose,
          llShare, tvDetail, tvName, tvShare, tvTime, vIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the integer id to its package:type/name string, so the message
    // identifies the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
