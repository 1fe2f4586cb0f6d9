/*
 * Binds the hs_dialog_download_design layout: inflate builds it, bind finds the imgDesign child by
 * id, and the ConstraintLayout root is stored both as the root and as shareContent.
 */
package com.valrinor.hstoolv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hstoolv2.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class HsDialogDownloadDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TUrlImageView imgDesign;

  @NonNull
  public final ConstraintLayout shareContent;

  private HsDialogDownloadDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull TUrlImageView imgDesign, @NonNull ConstraintLayout shareContent) {
    this.rootView = rootView;
    this.imgDesign = imgDesign;
    this.shareContent = shareContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsDialogDownloadDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsDialogDownloadDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hs_dialog_download_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsDialogDownloadDesignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so it is the only id that can make bind throw; a view under it
      // that is not a TUrlImageView throws ClassCastException instead.
      id = R.id.imgDesign;
      TUrlImageView imgDesign = (TUrlImageView) rootView.findViewById(id);
      if (imgDesign == null) {
        break missingId;
      }

      // The root view itself serves as the share content
      ConstraintLayout shareContent = (ConstraintLayout) rootView;

      // getRoot and shareContent return the same object, so changes made through one are seen
      // through the other; rootView must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new HsDialogDownloadDesignBinding((ConstraintLayout) rootView, imgDesign,
          shareContent);
    }
    // Reached only when imgDesign is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
