/*
 * Binds the views of the hs_dialog_share_design layout to typed final fields so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads or hands an already inflated root to bind. Both paths end in bind, which looks up each
 * required ID in turn and only then builds the instance through the private constructor. If any ID
 * is absent the lookups stop at once and a NullPointerException names that resource, so a returned
 * binding never holds a null view.
 */
package com.valrinor.hsdesigncore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesigncore.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class HsDialogShareDesignBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts whatever root it receives to ConstraintLayout, so a root of
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final AppCompatImageView imgAppIcon;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * The only field typed to the image view class from the imported uikit library rather than a
   * platform or AppCompat class. bind casts to that class, so the view at this ID must be of that
   * class or a subclass.
   */
  @NonNull
  public final TUrlImageView imgDesign;

  @NonNull
  public final ImageView ivVoidOver;

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final LinearLayout llAppInfo;

  @NonNull
  public final LinearLayout llVoid;

  @NonNull
  public final RelativeLayout llVoidOver;

  @NonNull
  public final LinearLayout rlShareField;

  @NonNull
  public final RelativeLayout rlVoidField;

  @NonNull
  public final RelativeLayout rlWatermarkCrown;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final RelativeLayout shareContent;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvHashTag;

  @NonNull
  public final TextView tvRemoveWatermark;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final ImageView tvVoidWatermark;

  /**
   * Private, so instances come only from bind, after all twenty view lookups have succeeded.
   */
  private HsDialogShareDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout download, @NonNull AppCompatImageView imgAppIcon,
      @NonNull AppCompatImageView imgClose, @NonNull TUrlImageView imgDesign,
      @NonNull ImageView ivVoidOver, @NonNull ImageView ivWatermark,
      @NonNull LinearLayout llAppInfo, @NonNull LinearLayout llVoid,
      @NonNull RelativeLayout llVoidOver, @NonNull LinearLayout rlShareField,
      @NonNull RelativeLayout rlVoidField, @NonNull RelativeLayout rlWatermarkCrown,
      @NonNull LinearLayout share, @NonNull RelativeLayout shareContent,
      @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvHashTag, @NonNull TextView tvRemoveWatermark,
      @NonNull AppCompatTextView tvUserName, @NonNull ImageView tvVoidWatermark) {
    this.rootView = rootView;
    this.download = download;
    this.imgAppIcon = imgAppIcon;
    this.imgClose = imgClose;
    this.imgDesign = imgDesign;
    this.ivVoidOver = ivVoidOver;
    this.ivWatermark = ivWatermark;
    this.llAppInfo = llAppInfo;
    this.llVoid = llVoid;
    this.llVoidOver = llVoidOver;
    this.rlShareField = rlShareField;
    this.rlVoidField = rlVoidField;
    this.rlWatermarkCrown = rlWatermarkCrown;
    this.share = share;
    this.shareContent = shareContent;
    this.tvAppName = tvAppName;
    this.tvContent = tvContent;
    this.tvHashTag = tvHashTag;
    this.tvRemoveWatermark = tvRemoveWatermark;
    this.tvUserName = tvUserName;
    this.tvVoidWatermark = tvVoidWatermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsDialogShareDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsDialogShareDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and attach
    // stays false. With true the inflater would return the parent rather than the new root, and
    // bind needs the root. Attaching is then done by hand, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.hs_dialog_share_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsDialogShareDesignBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up when a break happens, so the error after the block
    // names exactly the first view not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path, and reaching the constructor
    // call at its end means every lookup found a view.
    missingId: {
      id = R.id.download;
      // findViewById searches the root and its descendants. The cast assumes the view at this ID
      // is of the declared class and throws ClassCastException otherwise, which is separate from
      // the null check.
      LinearLayout download = (LinearLayout) rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.imgAppIcon;
      AppCompatImageView imgAppIcon = (AppCompatImageView) rootView.findViewById(id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = (AppCompatImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgDesign;
      TUrlImageView imgDesign = (TUrlImageView) rootView.findViewById(id);
      if (imgDesign == null) {
        break missingId;
      }

      id = R.id.ivVoidOver;
      ImageView ivVoidOver = (ImageView) rootView.findViewById(id);
      if (ivVoidOver == null) {
        break missingId;
      }

      id = R.id.ivWatermark;
      ImageView ivWatermark = (ImageView) rootView.findViewById(id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = R.id.llAppInfo;
      LinearLayout llAppInfo = (LinearLayout) rootView.findViewById(id);
      if (llAppInfo == null) {
        break missingId;
      }

      id = R.id.llVoid;
      LinearLayout llVoid = (LinearLayout) rootView.findViewById(id);
      if (llVoid == null) {
        break missingId;
      }

      id = R.id.llVoidOver;
      RelativeLayout llVoidOver = (RelativeLayout) rootView.findViewById(id);
      if (llVoidOver == null) {
        break missingId;
      }

      id = R.id.rlShareField;
      LinearLayout rlShareField = (LinearLayout) rootView.findViewById(id);
      if (rlShareField == null) {
        break missingId;
      }

      id = R.id.rlVoidField;
      RelativeLayout rlVoidField = (RelativeLayout) rootView.findViewById(id);
      if (rlVoidField == null) {
        break missingId;
      }

      id = R.id.rlWatermarkCrown;
      RelativeLayout rlWatermarkCrown = (RelativeLayout) rootView.findViewById(id);
      if (rlWatermarkCrown == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = (LinearLayout) rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareContent;
      RelativeLayout shareContent = (RelativeLayout) rootView.findViewById(id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView tvAppName = (AppCompatTextView) rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = (AppCompatTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvHashTag;
      AppCompatTextView tvHashTag = (AppCompatTextView) rootView.findViewById(id);
      if (tvHashTag == null) {
        break missingId;
      }

      id = R.id.tvRemoveWatermark;
      TextView tvRemoveWatermark = (TextView) rootView.findViewById(id);
      if (tvRemoveWatermark == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = (AppCompatTextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVoidWatermark;
      ImageView tvVoidWatermark = (ImageView) rootView.findViewById(id);
      if (tvVoidWatermark == null) {
        break missingId;
      }

      return new HsDialogShareDesignBinding((ConstraintLayout) rootView, download, imgAppIcon,
          imgClose, imgDesign, ivVoidOver, ivWatermark, llAppInfo, llVoid, llVoidOver, rlShareField,
          rlVoidField, rlWatermarkCrown, share, shareContent, tvAppName, tvContent, tvHashTag,
          tvRemoveWatermark, tvUserName, tvVoidWatermark);
    }
    // Reached only through a break. The failing ID is turned into its full resource name and
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
