/*
 * Wraps the inflated activity_medels_list layout and holds its twelve child views in final fields,
 * so callers need no repeated lookups. Both inflate overloads inflate the layout and then pass the
 * resulting tree to bind. A caller that already has an inflated tree can call bind directly. bind
 * finds each child by id in a fixed order and builds the binding only when every one is present,
 * so a finished binding never holds a null view.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.valrinor.hsprofile.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding stays tied to the single view tree it was built from.
 */
public final class ActivityMedelsListBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. bind casts the passed view to RelativeLayout, so
   * a root of any other type fails there with ClassCastException before any lookup result is used.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout flToolbar;

  @NonNull
  public final TUrlImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivFollowingClose;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvBadgeSystem;

  @NonNull
  public final TextView tvBadgeSystemDescription;

  @NonNull
  public final TextView tvMedelDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvTitleSmall;

  /**
   * Stores the views exactly as given. bind has already checked each argument for null, which is
   * what makes the NonNull annotations on the fields hold.
   */
  private ActivityMedelsListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull ConstraintLayout flToolbar,
      @NonNull TUrlImageView ivAvatar, @NonNull AppCompatImageView ivFollowingClose,
      @NonNull AppCompatImageView ivShare, @NonNull ImageView ivStar, @NonNull LinearLayout llUser,
      @NonNull TextView tvBadgeSystem, @NonNull TextView tvBadgeSystemDescription,
      @NonNull TextView tvMedelDescription, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvTitleSmall) {
    this.rootView = rootView;
    this.container = container;
    this.flToolbar = flToolbar;
    this.ivAvatar = ivAvatar;
    this.ivFollowingClose = ivFollowingClose;
    this.ivShare = ivShare;
    this.ivStar = ivStar;
    this.llUser = llUser;
    this.tvBadgeSystem = tvBadgeSystem;
    this.tvBadgeSystemDescription = tvBadgeSystemDescription;
    this.tvMedelDescription = tvMedelDescription;
    this.tvName = tvName;
    this.tvTitleSmall = tvTitleSmall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedelsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater leaves the root's layout_ attributes unapplied. Whoever later
    // adds getRoot() to a container then decides its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedelsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes resolve into fitting layout
    // parameters. Attaching stays false here and is done by hand below, so bind receives the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_medels_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedelsListBinding bind(@NonNull View rootView) {
    // Every step assigns this before its search, so after a break it holds exactly the id that was
    // not found.
    int id;
    // A break from this labelled block skips the constructor and falls through to the error path.
    // A normal finish returns from inside the block.
    missingId: {
      id = R.id.container;
      // findViewById searches rootView and all its descendants. If the view carrying this id has
      // another class, the cast throws ClassCastException instead of reporting a missing id.
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flToolbar;
      ConstraintLayout flToolbar = (ConstraintLayout) rootView.findViewById(id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      TUrlImageView ivAvatar = (TUrlImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFollowingClose;
      AppCompatImageView ivFollowingClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivFollowingClose == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = (AppCompatImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = (ImageView) rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.llUser;
      LinearLayout llUser = (LinearLayout) rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tvBadgeSystem;
      TextView tvBadgeSystem = (TextView) rootView.findViewById(id);
      if (tvBadgeSystem == null) {
        break missingId;
      }

      id = R.id.tvBadgeSystemDescription;
      TextView tvBadgeSystemDescription = (TextView) rootView.findViewById(id);
      if (tvBadgeSystemDescription == null) {
        break missingId;
      }

      id = R.id.tvMedelDescription;
      TextView tvMedelDescription = (TextView) rootView.findViewById(id);
      if (tvMedelDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitleSmall;
      AppCompatTextView tvTitleSmall = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitleSmall == null) {
        break missingId;
      }

      return new ActivityMedelsListBinding((RelativeLayout) rootView, container, flToolbar,
          ivAvatar, ivFollowingClose, ivShare, ivStar, llUser, tvBadgeSystem,
          tvBadgeSystemDescription, tvMedelDescription, tvName, tvTitleSmall);
    }
    // getResourceName turns the integer id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. For example, if both ivShare and
    // tvName are absent, the message names ivShare, because its lookup runs earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
