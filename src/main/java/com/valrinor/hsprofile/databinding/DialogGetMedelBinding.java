/*
 * Gives typed access to the dialog_get_medel layout: a LinearLayout top view, one
 * AppCompatImageView, two child LinearLayouts and two TextViews. Both inflate overloads create the
 * tree, then call bind. bind looks up each child by id and stops at the first absent one, so a
 * returned binding always has every field set.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;

public final class DialogGetMedelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Found by id among the top view's descendants; llRoot is the top view itself.
   */
  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  private DialogGetMedelBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgClose,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llRoot, @NonNull LinearLayout llShare,
      @NonNull TextView tvDetail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llDetail = llDetail;
    this.llRoot = llRoot;
    this.llShare = llShare;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetMedelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the top view gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetMedelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the layout's own top view. A supplied parent
    // still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_get_medel, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetMedelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Breaking out leaves id at the lookup that returned null. Only when all five lookups succeed
    // does the return run.
    missingId: {
      id = R.id.imgClose;
      AppCompatImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      // Taken from the top view by cast. A top view that is not a LinearLayout throws
      // ClassCastException here, before llShare is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.llShare;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogGetMedelBinding((LinearLayout) rootView, imgClose, llDetail, llRoot, llShare,
          tvDetail, tvName);
    }
    // Example: if imgClose and llDetail resolve but llShare does not, id is R.id.llShare, and its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
