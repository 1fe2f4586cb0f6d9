/*
 * Holds typed references to the views of the custom_sort_popup layout: a LinearLayout top view,
 * three numbered groups each made of an ImageView, a TextView and a LinearLayout, and a title
 * TextView. Both inflate variants build the view tree and pass its top view to bind. bind looks up
 * every required child by id and hands them to the private constructor, so an instance exists only
 * once every lookup has succeeded. Callers then read the public fields, or reach the top view
 * through getRoot.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;

/**
 * Instances come only from bind, so every public field is filled and non-null for the binding's
 * whole life.
 */
public final class CustomSortPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect01;

  @NonNull
  public final ImageView ivSelect02;

  @NonNull
  public final ImageView ivSelect03;

  @NonNull
  public final LinearLayout rlSelect01;

  @NonNull
  public final LinearLayout rlSelect02;

  @NonNull
  public final LinearLayout rlSelect03;

  /**
   * Refers to the same object as rootView; bind fills it by casting the top view, not by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvSelect01;

  @NonNull
  public final TextView tvSelect02;

  @NonNull
  public final TextView tvSelect03;

  @NonNull
  public final TextView tvTitle;

  private CustomSortPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect01,
      @NonNull ImageView ivSelect02, @NonNull ImageView ivSelect03,
      @NonNull LinearLayout rlSelect01, @NonNull LinearLayout rlSelect02,
      @NonNull LinearLayout rlSelect03, @NonNull LinearLayout root, @NonNull TextView tvSelect01,
      @NonNull TextView tvSelect02, @NonNull TextView tvSelect03, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelect01 = ivSelect01;
    this.ivSelect02 = ivSelect02;
    this.ivSelect03 = ivSelect03;
    this.rlSelect01 = rlSelect01;
    this.rlSelect02 = rlSelect02;
    this.rlSelect03 = rlSelect03;
    this.root = root;
    this.tvSelect01 = tvSelect01;
    this.tvSelect02 = tvSelect02;
    this.tvSelect03 = tvSelect03;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSortPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's top element gets no LayoutParams from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSortPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated top view rather than
    // the parent. A given parent still supplies LayoutParams for that view, and attaching is done
    // by hand just below.
    View root = inflater.inflate(R.layout.custom_sort_popup, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSortPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out of this labelled block with id left at the view that was not
    // found. Reaching the return inside means all ten lookups succeeded.
    missingId: {
      id = R.id.ivSelect01;
      ImageView ivSelect01 = rootView.findViewById(id);
      if (ivSelect01 == null) {
        break missingId;
      }

      id = R.id.ivSelect02;
      ImageView ivSelect02 = rootView.findViewById(id);
      if (ivSelect02 == null) {
        break missingId;
      }

      id = R.id.ivSelect03;
      ImageView ivSelect03 = rootView.findViewById(id);
      if (ivSelect03 == null) {
        break missingId;
      }

      id = R.id.rlSelect01;
      LinearLayout rlSelect01 = rootView.findViewById(id);
      if (rlSelect01 == null) {
        break missingId;
      }

      id = R.id.rlSelect02;
      LinearLayout rlSelect02 = rootView.findViewById(id);
      if (rlSelect02 == null) {
        break missingId;
      }

      id = R.id.rlSelect03;
      LinearLayout rlSelect03 = rootView.findViewById(id);
      if (rlSelect03 == null) {
        break missingId;
      }

      // The top view itself is the root, so no lookup is needed. If the top view is not a
      // LinearLayout, this cast throws ClassCastException instead of the missing-view error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvSelect01;
      TextView tvSelect01 = rootView.findViewById(id);
      if (tvSelect01 == null) {
        break missingId;
      }

      id = R.id.tvSelect02;
      TextView tvSelect02 = rootView.findViewById(id);
      if (tvSelect02 == null) {
        break missingId;
      }

      id = R.id.tvSelect03;
      TextView tvSelect03 = rootView.findViewById(id);
      if (tvSelect03 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CustomSortPopupBinding((LinearLayout) rootView, ivSelect01, ivSelect02, ivSelect03,
          rlSelect01, rlSelect02, rlSelect03, root, tvSelect01, tvSelect02, tvSelect03, tvTitle);
    }
    // Example: if ivSelect01 and ivSelect02 are found but ivSelect03 is not, id still holds
    // R.id.ivSelect03, and getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
