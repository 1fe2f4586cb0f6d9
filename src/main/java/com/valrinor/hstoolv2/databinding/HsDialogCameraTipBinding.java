/*
 * Binds the hs_dialog_camera_tip layout to typed references to its RelativeLayout root and nine
 * child views. inflate builds the tree, bind looks up each id in order and passes the views to the
 * private constructor, and the first missing id ends the call with a NullPointerException naming
 * it.
 */
package com.valrinor.hstoolv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valrinor.hstoolv2.R;

public final class HsDialogCameraTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivCircle01;

  @NonNull
  public final ImageView ivCircle02;

  @NonNull
  public final ImageView ivCircle03;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ViewPager2 vpBanner;

  /**
   * Private, so every instance comes from bind with all nine references non-null; tvBack, tvNext
   * and tvStart share a type, so swapping them in the call in bind would compile and bind the
   * wrong views.
   */
  private HsDialogCameraTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView ivCircle01, @NonNull ImageView ivCircle02, @NonNull ImageView ivCircle03,
      @NonNull AppCompatTextView tvBack, @NonNull AppCompatTextView tvNext,
      @NonNull AppCompatTextView tvStart, @NonNull TextView tvTip, @NonNull ViewPager2 vpBanner) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.ivCircle01 = ivCircle01;
    this.ivCircle02 = ivCircle02;
    this.ivCircle03 = ivCircle03;
    this.tvBack = tvBack;
    this.tvNext = tvNext;
    this.tvStart = tvStart;
    this.tvTip = tvTip;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsDialogCameraTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsDialogCameraTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes resolve while
    // keeping root as the inflated dialog view; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.hs_dialog_camera_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsDialogCameraTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // Layout ids use underscores (iv_circle_01) while fields are camelCase (ivCircle01); it is
      // the R.id name that must match the layout.
      id = R.id.iv_circle_01;
      ImageView ivCircle01 = (ImageView) rootView.findViewById(id);
      if (ivCircle01 == null) {
        break missingId;
      }

      id = R.id.iv_circle_02;
      ImageView ivCircle02 = (ImageView) rootView.findViewById(id);
      if (ivCircle02 == null) {
        break missingId;
      }

      id = R.id.iv_circle_03;
      ImageView ivCircle03 = (ImageView) rootView.findViewById(id);
      if (ivCircle03 == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = (AppCompatTextView) rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = (AppCompatTextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = (AppCompatTextView) rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager2 vpBanner = (ViewPager2) rootView.findViewById(id);
      if (vpBanner == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child was found, so a root of
      // another class fails with ClassCastException rather than the missing-id error.
      return new HsDialogCameraTipBinding((RelativeLayout) rootView, imgClose, ivCircle01,
          ivCircle02, ivCircle03, tvBack, tvNext, tvStart, tvTip, vpBanner);
    }
    // id still holds the id that broke the block, so the message names the first missing view,
    // such as package:id/tv_next when tv_next is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
