/*
 * Gives typed access to the hs_dialog_image_confirm layout: a RelativeLayout root with a close
 * icon, a TUrlImageView image, and title, subtitle and confirm texts. inflate creates the views,
 * and bind collects the five children by id in the order ivClose, ivImage, tvConfirm, tvSubtitle,
 * tvTitle. The root is taken directly from the view passed in. The first child not found stops
 * binding with a NullPointerException naming its id.
 */
package com.allemex.businessimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class HsDialogImageConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TUrlImageView ivImage;

  /**
   * Same view as rootView; it is filled from a cast of the root, not looked up by id.
   */
  @NonNull
  public final RelativeLayout rvRoot;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private HsDialogImageConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull TUrlImageView ivImage,
      @NonNull RelativeLayout rvRoot, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.rvRoot = rvRoot;
    this.tvConfirm = tvConfirm;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsDialogImageConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsDialogImageConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the root is added to it below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hs_dialog_image_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsDialogImageConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // findViewById is generic, so the result is cast on assignment to TUrlImageView; a view with
      // this id of another type throws ClassCastException instead of breaking out.
      TUrlImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // Taken between lookups without touching id, so a failure on tvConfirm still reports
      // tvConfirm; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rvRoot = (RelativeLayout) rootView;

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HsDialogImageConfirmBinding((RelativeLayout) rootView, ivClose, ivImage, rvRoot,
          tvConfirm, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
