/*
 * Binds the layout_vip_promotion_dialog layout, rooted at a ConstraintLayout, to seven typed view
 * fields. These are a button frame with its label, a close icon, a shaped image, and text views
 * for bubble, title and subtitle. Callers get an instance only through inflate or bind. inflate
 * creates the view tree and passes its root to bind, which resolves each ID once and either builds
 * the holder or throws naming the first missing view. No view here is optional, so all fields are
 * non-null after binding.
 */
package com.allemex.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allemex.vip.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutVipPromotionDialogBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. It is the view the caller must place on screen,
   * since every bound field is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPromotionBtn;

  @NonNull
  public final AppCompatImageView ivPromotionClose;

  @NonNull
  public final ShapeableImageView ivPromotionImage;

  @NonNull
  public final AppCompatTextView tvPromotionBtn;

  @NonNull
  public final AppCompatTextView tvPromotionBubble;

  @NonNull
  public final AppCompatTextView tvPromotionSubTitle;

  @NonNull
  public final AppCompatTextView tvPromotionTitle;

  /**
   * Private, so construction goes through bind, which has already rejected any null argument.
   */
  private LayoutVipPromotionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPromotionBtn, @NonNull AppCompatImageView ivPromotionClose,
      @NonNull ShapeableImageView ivPromotionImage, @NonNull AppCompatTextView tvPromotionBtn,
      @NonNull AppCompatTextView tvPromotionBubble, @NonNull AppCompatTextView tvPromotionSubTitle,
      @NonNull AppCompatTextView tvPromotionTitle) {
    this.rootView = rootView;
    this.flPromotionBtn = flPromotionBtn;
    this.ivPromotionClose = ivPromotionClose;
    this.ivPromotionImage = ivPromotionImage;
    this.tvPromotionBtn = tvPromotionBtn;
    this.tvPromotionBubble = tvPromotionBubble;
    this.tvPromotionSubTitle = tvPromotionSubTitle;
    this.tvPromotionTitle = tvPromotionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipPromotionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into parent layout params,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipPromotionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it. The
    // returned view stays the layout root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_vip_promotion_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipPromotionDialogBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then holds its ID.
    int id;
    // Lookup order matches field order. With ivPromotionImage and tvPromotionTitle both absent,
    // the exception names ivPromotionImage because it is reached first.
    missingId: {
      id = R.id.flPromotionBtn;
      FrameLayout flPromotionBtn = rootView.findViewById(id);
      if (flPromotionBtn == null) {
        break missingId;
      }

      id = R.id.ivPromotionClose;
      AppCompatImageView ivPromotionClose = rootView.findViewById(id);
      if (ivPromotionClose == null) {
        break missingId;
      }

      id = R.id.ivPromotionImage;
      ShapeableImageView ivPromotionImage = rootView.findViewById(id);
      if (ivPromotionImage == null) {
        break missingId;
      }

      id = R.id.tvPromotionBtn;
      AppCompatTextView tvPromotionBtn = rootView.findViewById(id);
      if (tvPromotionBtn == null) {
        break missingId;
      }

      id = R.id.tvPromotionBubble;
      AppCompatTextView tvPromotionBubble = rootView.findViewById(id);
      if (tvPromotionBubble == null) {
        break missingId;
      }

      id = R.id.tvPromotionSubTitle;
      AppCompatTextView tvPromotionSubTitle = rootView.findViewById(id);
      if (tvPromotionSubTitle == null) {
        break missingId;
      }

      id = R.id.tvPromotionTitle;
      AppCompatTextView tvPromotionTitle = rootView.findViewById(id);
      if (tvPromotionTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new LayoutVipPromotionDialogBinding((ConstraintLayout) rootView, flPromotionBtn,
          ivPromotionClose, ivPromotionImage, tvPromotionBtn, tvPromotionBubble,
          tvPromotionSubTitle, tvPromotionTitle);
    }
    // Converts the failing ID into its resource name so the message points at the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
