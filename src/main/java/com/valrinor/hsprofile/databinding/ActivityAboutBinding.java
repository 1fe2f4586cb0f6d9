/*
 * Binds the about-screen layout to typed fields. The no-parent inflate overload delegates to the
 * three-argument one, which inflates the layout and hands its root to bind. bind looks up ten
 * child views by ID and builds an immutable holder from them. Every field is set once at
 * construction, so callers reach the views through these fields instead of repeating lookups. If
 * the root is not a LinearLayout, or any of the ten IDs is missing, bind throws rather than
 * returning a partly filled binding.
 */
package com.valrinor.hsprofile.databinding;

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

import com.valrinor.hsprofile.R;
import com.talvario.commonview.FitImmersiveLayout;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; its type depends on the LinearLayout cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAboutIconBg;

  @NonNull
  public final FitImmersiveLayout flAboutToolbar;

  @NonNull
  public final FrameLayout itemAboutPrivacy;

  @NonNull
  public final FrameLayout itemAboutUpdate;

  @NonNull
  public final AppCompatImageView ivAboutClose;

  @NonNull
  public final AppCompatImageView ivAboutIcon;

  @NonNull
  public final AppCompatTextView tvAboutAppName;

  @NonNull
  public final AppCompatTextView tvAboutAppVersion;

  @NonNull
  public final AppCompatTextView tvAboutTitle;

  @NonNull
  public final AppCompatTextView tvAboutUpdateNew;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAboutIconBg,
      @NonNull FitImmersiveLayout flAboutToolbar, @NonNull FrameLayout itemAboutPrivacy,
      @NonNull FrameLayout itemAboutUpdate, @NonNull AppCompatImageView ivAboutClose,
      @NonNull AppCompatImageView ivAboutIcon, @NonNull AppCompatTextView tvAboutAppName,
      @NonNull AppCompatTextView tvAboutAppVersion, @NonNull AppCompatTextView tvAboutTitle,
      @NonNull AppCompatTextView tvAboutUpdateNew) {
    this.rootView = rootView;
    this.flAboutIconBg = flAboutIconBg;
    this.flAboutToolbar = flAboutToolbar;
    this.itemAboutPrivacy = itemAboutPrivacy;
    this.itemAboutUpdate = itemAboutUpdate;
    this.ivAboutClose = ivAboutClose;
    this.ivAboutIcon = ivAboutIcon;
    this.tvAboutAppName = tvAboutAppName;
    this.tvAboutAppVersion = tvAboutAppVersion;
    this.tvAboutTitle = tvAboutTitle;
    this.tvAboutUpdateNew = tvAboutUpdateNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and stays
    // detached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root can take layout params from it. Attaching is left to
    // addView below and never done by the inflater, so the value handed to bind is always the
    // layout root rather than the parent. When attachToParent is true, parent must be non-null for
    // addView to succeed.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. When a search returns null, the break
    // therefore leaves id naming exactly that view. Lookups run in field order and stop at the
    // first missing one.
    missingId: {
      id = R.id.flAboutIconBg;
      // findViewById searches rootView and all its descendants, so the view may sit at any depth
      // of the layout.
      FrameLayout flAboutIconBg = rootView.findViewById(id);
      if (flAboutIconBg == null) {
        break missingId;
      }

      id = R.id.flAboutToolbar;
      FitImmersiveLayout flAboutToolbar = rootView.findViewById(id);
      if (flAboutToolbar == null) {
        break missingId;
      }

      id = R.id.itemAboutPrivacy;
      FrameLayout itemAboutPrivacy = rootView.findViewById(id);
      if (itemAboutPrivacy == null) {
        break missingId;
      }

      id = R.id.itemAboutUpdate;
      FrameLayout itemAboutUpdate = rootView.findViewById(id);
      if (itemAboutUpdate == null) {
        break missingId;
      }

      id = R.id.ivAboutClose;
      AppCompatImageView ivAboutClose = rootView.findViewById(id);
      if (ivAboutClose == null) {
        break missingId;
      }

      id = R.id.ivAboutIcon;
      AppCompatImageView ivAboutIcon = rootView.findViewById(id);
      if (ivAboutIcon == null) {
        break missingId;
      }

      id = R.id.tvAboutAppName;
      AppCompatTextView tvAboutAppName = rootView.findViewById(id);
      if (tvAboutAppName == null) {
        break missingId;
      }

      id = R.id.tvAboutAppVersion;
      AppCompatTextView tvAboutAppVersion = rootView.findViewById(id);
      if (tvAboutAppVersion == null) {
        break missingId;
      }

      id = R.id.tvAboutTitle;
      AppCompatTextView tvAboutTitle = rootView.findViewById(id);
      if (tvAboutTitle == null) {
        break missingId;
      }

      id = R.id.tvAboutUpdateNew;
      AppCompatTextView tvAboutUpdateNew = rootView.findViewById(id);
      if (tvAboutUpdateNew == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is called on a view from another layout.
      return new ActivityAboutBinding((LinearLayout) rootView, flAboutIconBg, flAboutToolbar,
          itemAboutPrivacy, itemAboutUpdate, ivAboutClose, ivAboutIcon, tvAboutAppName,
          tvAboutAppVersion, tvAboutTitle, tvAboutUpdateNew);
    }
    // Reached only through a break. getResourceName turns the numeric ID into package:type/name
    // form, so if flAboutToolbar were absent the message would end in ":id/flAboutToolbar" rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
