/*
 * Holds typed references to the fifteen child views of the hs_activity_camera layout, including a
 * SurfaceView, a ViewPager2 and a TextViewExtended, next to its RelativeLayout root. inflate
 * builds the view tree and hands it to bind; bind checks the ids one by one in a fixed order and
 * either builds the binding with every field non-null or throws for the first id that is missing.
 * Fields are final and set only by the private constructor, so a binding never changes which views
 * it points to.
 */
package com.valrinor.hstoolv2.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valrinor.hstoolv2.R;
import com.valrinor.talvario.helpers.views.TextViewExtended;

/**
 * ViewBinding for {@code hs_activity_camera.xml}
 */
public final class HsActivityCameraBinding implements ViewBinding {
  /**
   * The root RelativeLayout, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExtended btnCapture;

  @NonNull
  public final ImageView flipCameraImg;

  @NonNull
  public final RelativeLayout flipTip;

  @NonNull
  public final ConstraintLayout flipWarnMainRl;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivCircle01;

  @NonNull
  public final ImageView ivCircle02;

  @NonNull
  public final ImageView ivCircle03;

  @NonNull
  public final SurfaceView preview;

  @NonNull
  public final RelativeLayout rlTip;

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
   * Private, so every instance comes from bind after all fifteen lookups have succeeded; arguments
   * follow the same order as the lookups.
   */
  private HsActivityCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewExtended btnCapture, @NonNull ImageView flipCameraImg,
      @NonNull RelativeLayout flipTip, @NonNull ConstraintLayout flipWarnMainRl,
      @NonNull ImageView imgClose, @NonNull ImageView ivCircle01, @NonNull ImageView ivCircle02,
      @NonNull ImageView ivCircle03, @NonNull SurfaceView preview, @NonNull RelativeLayout rlTip,
      @NonNull AppCompatTextView tvBack, @NonNull AppCompatTextView tvNext,
      @NonNull AppCompatTextView tvStart, @NonNull TextView tvTip, @NonNull ViewPager2 vpBanner) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.flipCameraImg = flipCameraImg;
    this.flipTip = flipTip;
    this.flipWarnMainRl = flipWarnMainRl;
    this.imgClose = imgClose;
    this.ivCircle01 = ivCircle01;
    this.ivCircle02 = ivCircle02;
    this.ivCircle03 = ivCircle03;
    this.preview = preview;
    this.rlTip = rlTip;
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
  public static HsActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the result's root equal to
    // the layout root; a true attachToParent needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.hs_activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsActivityCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order and stop at the first null, so when several views are missing
    // only the earliest one in this order, e.g. btnCapture before vpBanner, is reported.
    missingId: {
      id = R.id.btnCapture;
      TextViewExtended btnCapture = rootView.findViewById(id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.flipCameraImg;
      ImageView flipCameraImg = rootView.findViewById(id);
      if (flipCameraImg == null) {
        break missingId;
      }

      id = R.id.flipTip;
      RelativeLayout flipTip = rootView.findViewById(id);
      if (flipTip == null) {
        break missingId;
      }

      // Each field name is the camel-case form of its id, e.g. flip_warn_main_rl becomes
      // flipWarnMainRl, while ids such as flipTip are already camel case.
      id = R.id.flip_warn_main_rl;
      ConstraintLayout flipWarnMainRl = rootView.findViewById(id);
      if (flipWarnMainRl == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_circle_01;
      ImageView ivCircle01 = rootView.findViewById(id);
      if (ivCircle01 == null) {
        break missingId;
      }

      id = R.id.iv_circle_02;
      ImageView ivCircle02 = rootView.findViewById(id);
      if (ivCircle02 == null) {
        break missingId;
      }

      id = R.id.iv_circle_03;
      ImageView ivCircle03 = rootView.findViewById(id);
      if (ivCircle03 == null) {
        break missingId;
      }

      id = R.id.preview;
      SurfaceView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = rootView.findViewById(id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // ViewPager2 is the last lookup, so reaching the constructor means all fifteen views were
      // found.
      id = R.id.vp_banner;
      ViewPager2 vpBanner = rootView.findViewById(id);
      if (vpBanner == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, otherwise this cast throws
      // ClassCastException even though every child was found.
      return new HsActivityCameraBinding((RelativeLayout) rootView, btnCapture, flipCameraImg,
          flipTip, flipWarnMainRl, imgClose, ivCircle01, ivCircle02, ivCircle03, preview, rlTip,
          tvBack, tvNext, tvStart, tvTip, vpBanner);
    }
    // getResourceName gives the package-qualified name of the failing id, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
