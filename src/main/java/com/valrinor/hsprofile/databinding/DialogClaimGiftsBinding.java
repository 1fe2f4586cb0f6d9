/*
 * Binds the dialog_claim_gifts layout to typed fields: a TLinearLayout top view, four
 * AppCompatImageViews and five AppCompatTextViews. The inflate variants create the tree, then
 * defer to bind. bind resolves each child by id in a fixed order and stops at the first one that
 * is absent. The private constructor only stores what bind found, so every public field is
 * non-null once a binding is returned.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;
import com.taobao.uikit.feature.view.TLinearLayout;

/**
 * Only the static factories create instances, so a binding is never seen with a field unset.
 */
public final class DialogClaimGiftsBinding implements ViewBinding {
  @NonNull
  private final TLinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIconBg;

  @NonNull
  public final AppCompatImageView ivRenderingIcon;

  /**
   * Same object as rootView, obtained by casting the top view, not by an id lookup.
   */
  @NonNull
  public final TLinearLayout rootDialog;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvChange;

  @NonNull
  public final AppCompatTextView tvClaim;

  @NonNull
  public final AppCompatTextView tvRendering;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  private DialogClaimGiftsBinding(@NonNull TLinearLayout rootView, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivIconBg,
      @NonNull AppCompatImageView ivRenderingIcon, @NonNull TLinearLayout rootDialog,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvChange,
      @NonNull AppCompatTextView tvClaim, @NonNull AppCompatTextView tvRendering,
      @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.ivIcon = ivIcon;
    this.ivIconBg = ivIconBg;
    this.ivRenderingIcon = ivRenderingIcon;
    this.rootDialog = rootDialog;
    this.tvCancel = tvCancel;
    this.tvChange = tvChange;
    this.tvClaim = tvClaim;
    this.tvRendering = tvRendering;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public TLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClaimGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no container supplies LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClaimGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated top view even when a parent is given.
    // The parent is used only to build LayoutParams, and the attach happens manually below.
    View root = inflater.inflate(R.layout.dialog_claim_gifts, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClaimGiftsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each null result breaks to the code after this block with id naming the view that was
    // missing. Falling through to the return means all nine lookups found their views.
    missingId: {
      id = R.id.imgClose;
      AppCompatImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIconBg;
      AppCompatImageView ivIconBg = rootView.findViewById(id);
      if (ivIconBg == null) {
        break missingId;
      }

      id = R.id.ivRenderingIcon;
      AppCompatImageView ivRenderingIcon = rootView.findViewById(id);
      if (ivRenderingIcon == null) {
        break missingId;
      }

      // The top view must be a TLinearLayout, or this cast throws ClassCastException before the
      // remaining text views are checked.
      TLinearLayout rootDialog = (TLinearLayout) rootView;

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChange;
      AppCompatTextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      AppCompatTextView tvClaim = rootView.findViewById(id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tvRendering;
      AppCompatTextView tvRendering = rootView.findViewById(id);
      if (tvRendering == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The same top view is passed twice: as rootView for getRoot, and as rootDialog.
      return new DialogClaimGiftsBinding((TLinearLayout) rootView, imgClose, ivIcon, ivIconBg,
          ivRenderingIcon, rootDialog, tvCancel, tvChange, tvClaim, tvRendering, tvSubTitle);
    }
    // Example: if every image view is found but tvCancel is missing, id holds R.id.tvCancel here,
    // and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
