/*
 * Wraps the inflated activity_medels_share layout, whose root is a LinearLayout, and exposes
 * eighteen views as final fields. Seventeen of those views are found by id under the root. The
 * eighteenth, root, is the root view itself. Both inflate overloads end in bind, which checks each
 * lookup for null in declaration order and throws on the first one that is missing. A returned
 * binding therefore holds no null views. The object keeps no other state and does not change its
 * references after construction.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * Only bind can build an instance, because the constructor is private. The fields are final, so
 * every reference is fixed for the binding's lifetime.
 */
public final class ActivityMedelsShareBinding implements ViewBinding {
  /**
   * Holds the same object as the public root field. Both are set from the view that bind receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TUrlImageView ivAvatar;

  @NonNull
  public final TUrlImageView ivAvatarF;

  @NonNull
  public final ImageView ivBgMedal;

  @NonNull
  public final ImageView ivBgMedalSingle;

  @NonNull
  public final TUrlImageView ivOneMedal;

  @NonNull
  public final LinearLayout llExMedal;

  @NonNull
  public final LinearLayout llOneMedal;

  @NonNull
  public final LinearLayout llShareInfo;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RelativeLayout rlOneMedel;

  /**
   * Unlike every other field, this one is not found by id. bind sets it to the root view itself,
   * so root and getRoot() always return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The binding only holds the RecyclerView. It shows no items until a caller gives it an adapter
   * and a layout manager.
   */
  @NonNull
  public final RecyclerView rvRoot;

  @NonNull
  public final RelativeLayout shareRoot;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMedelDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOneMedalName;

  /**
   * Declared as a plain View, so bind needs no cast and accepts a view of any class that carries
   * this id.
   */
  @NonNull
  public final View vShareShadow;

  /**
   * Parameters are positional, and many share a type. The order in the return statement of bind
   * must match this list, or views land in the wrong fields without any compile error.
   */
  private ActivityMedelsShareBinding(@NonNull LinearLayout rootView, @NonNull TUrlImageView ivAvatar,
      @NonNull TUrlImageView ivAvatarF, @NonNull ImageView ivBgMedal,
      @NonNull ImageView ivBgMedalSingle, @NonNull TUrlImageView ivOneMedal,
      @NonNull LinearLayout llExMedal, @NonNull LinearLayout llOneMedal,
      @NonNull LinearLayout llShareInfo, @NonNull LinearLayout llUser,
      @NonNull RelativeLayout rlOneMedel, @NonNull LinearLayout root,
      @NonNull RecyclerView rvRoot, @NonNull RelativeLayout shareRoot, @NonNull TextView tvDetail,
      @NonNull TextView tvMedelDescription, @NonNull TextView tvName,
      @NonNull TextView tvOneMedalName, @NonNull View vShareShadow) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarF = ivAvatarF;
    this.ivBgMedal = ivBgMedal;
    this.ivBgMedalSingle = ivBgMedalSingle;
    this.ivOneMedal = ivOneMedal;
    this.llExMedal = llExMedal;
    this.llOneMedal = llOneMedal;
    this.llShareInfo = llShareInfo;
    this.llUser = llUser;
    this.rlOneMedel = rlOneMedel;
    this.root = root;
    this.rvRoot = rvRoot;
    this.shareRoot = shareRoot;
    this.tvDetail = tvDetail;
    this.tvMedelDescription = tvMedelDescription;
    this.tvName = tvName;
    this.tvOneMedalName = tvOneMedalName;
    this.vShareShadow = vShareShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedelsShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied until the root is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedelsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. Attaching by hand below keeps root pointing at the
    // inflated layout, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_medels_share, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedelsShareBinding bind(@NonNull View rootView) {
    // Reassigned before every search. When the labelled block is left by a break, this value
    // identifies the view that was absent.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // If a view carries this id but has a different class, the cast throws ClassCastException
      // rather than taking the missing-id path.
      TUrlImageView ivAvatar = (TUrlImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarF;
      TUrlImageView ivAvatarF = (TUrlImageView) rootView.findViewById(id);
      if (ivAvatarF == null) {
        break missingId;
      }

      id = R.id.ivBgMedal;
      ImageView ivBgMedal = (ImageView) rootView.findViewById(id);
      if (ivBgMedal == null) {
        break missingId;
      }

      id = R.id.ivBgMedalSingle;
      ImageView ivBgMedalSingle = (ImageView) rootView.findViewById(id);
      if (ivBgMedalSingle == null) {
        break missingId;
      }

      id = R.id.ivOneMedal;
      TUrlImageView ivOneMedal = (TUrlImageView) rootView.findViewById(id);
      if (ivOneMedal == null) {
        break missingId;
      }

      id = R.id.llExMedal;
      LinearLayout llExMedal = (LinearLayout) rootView.findViewById(id);
      if (llExMedal == null) {
        break missingId;
      }

      id = R.id.llOneMedal;
      LinearLayout llOneMedal = (LinearLayout) rootView.findViewById(id);
      if (llOneMedal == null) {
        break missingId;
      }

      id = R.id.llShareInfo;
      LinearLayout llShareInfo = (LinearLayout) rootView.findViewById(id);
      if (llShareInfo == null) {
        break missingId;
      }

      id = R.id.llUser;
      LinearLayout llUser = (LinearLayout) rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.rlOneMedel;
      RelativeLayout rlOneMedel = (RelativeLayout) rootView.findViewById(id);
      if (rlOneMedel == null) {
        break missingId;
      }

      // No lookup and no null check are needed here, because this is the root itself. The cast
      // fails with ClassCastException if the layout root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rvRoot;
      RecyclerView rvRoot = (RecyclerView) rootView.findViewById(id);
      if (rvRoot == null) {
        break missingId;
      }

      id = R.id.shareRoot;
      RelativeLayout shareRoot = (RelativeLayout) rootView.findViewById(id);
      if (shareRoot == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = (TextView) rootView.findViewById(id);
      if (tvDetail == null) {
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

      id = R.id.tvOneMedalName;
      TextView tvOneMedalName = (TextView) rootView.findViewById(id);
      if (tvOneMedalName == null) {
        break missingId;
      }

      id = R.id.vShareShadow;
      // No cast is needed here, since the field type is View. Only a missing id can fail this
      // step.
      View vShareShadow = rootView.findViewById(id);
      if (vShareShadow == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups found their views. The same root object is passed
      // twice, once as rootView and once as root.
      return new ActivityMedelsShareBinding((LinearLayout) rootView, ivAvatar, ivAvatarF, ivBgMedal,
          ivBgMedalSingle, ivOneMedal, llExMedal, llOneMedal, llShareInfo, llUser, rlOneMedel, root,
          rvRoot, shareRoot, tvDetail, tvMedelDescription, tvName, tvOneMedalName, vShareShadow);
    }
    // Runs only after a break. getResourceName converts the remembered integer id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reports only the first absent view in lookup order. For example, if ivOneMedal
    // and tvDetail are both missing, only ivOneMedal is named, because its lookup comes earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
