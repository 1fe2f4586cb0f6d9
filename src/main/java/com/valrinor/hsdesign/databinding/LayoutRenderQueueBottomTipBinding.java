/*
 * Binds layout_render_queue_bottom_tip, whose LinearLayout root holds three TUrlImageViews, a
 * close ImageView, a warning icon, an inner LinearLayout and two TextViews. inflate turns the
 * layout into views and optionally attaches them. bind then collects the eight children by ID into
 * the final fields, so it either returns a complete object or throws. The fields are references
 * into the live view tree, so changes made through them show in the layout.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class LayoutRenderQueueBottomTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TUrlImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TUrlImageView ivInProcess;

  @NonNull
  public final TUrlImageView ivSuccess;

  @NonNull
  public final AppCompatImageView ivWarn;

  @NonNull
  public final LinearLayout rlRender;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvTip;

  private LayoutRenderQueueBottomTipBinding(@NonNull LinearLayout rootView,
      @NonNull TUrlImageView ivBg, @NonNull ImageView ivClose, @NonNull TUrlImageView ivInProcess,
      @NonNull TUrlImageView ivSuccess, @NonNull AppCompatImageView ivWarn,
      @NonNull LinearLayout rlRender, @NonNull TextView tvBtn, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivInProcess = ivInProcess;
    this.ivSuccess = ivSuccess;
    this.ivWarn = ivWarn;
    this.rlRender = rlRender;
    this.tvBtn = tvBtn;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRenderQueueBottomTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the tip is inflated detached and without LayoutParams
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRenderQueueBottomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent instead, so passing false keeps root
    // as the layout's own root, which bind needs for its LinearLayout cast. Attaching happens
    // below.
    View root = inflater.inflate(R.layout.layout_render_queue_bottom_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRenderQueueBottomTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from ivBg first to tvTip last. id is set before each one so that a break leaves
    // it on the ID that was not found.
    missingId: {
      id = R.id.ivBg;
      TUrlImageView ivBg = (TUrlImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivInProcess;
      TUrlImageView ivInProcess = (TUrlImageView) rootView.findViewById(id);
      if (ivInProcess == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      TUrlImageView ivSuccess = (TUrlImageView) rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.ivWarn;
      AppCompatImageView ivWarn = (AppCompatImageView) rootView.findViewById(id);
      if (ivWarn == null) {
        break missingId;
      }

      id = R.id.rlRender;
      LinearLayout rlRender = (LinearLayout) rootView.findViewById(id);
      if (rlRender == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = (TextView) rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // All eight views were found at this point. The root cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutRenderQueueBottomTipBinding((LinearLayout) rootView, ivBg, ivClose,
          ivInProcess, ivSuccess, ivWarn, rlRender, tvBtn, tvTip);
    }
    // Example: if ivBg, ivClose and ivInProcess are found but ivSuccess is not, the exception
    // names ivSuccess's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
