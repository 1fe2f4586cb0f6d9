/*
 * Gives typed access to the custom_publish_popup layout: two LinearLayout rows, llSelect01 and
 * llSelect02, inside a LinearLayout root. inflate builds and optionally attaches the tree. bind
 * then finds both rows and returns the binding, throwing if either is missing.
 */
package com.allemex.businessimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.R;

public final class CustomPublishPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelect01;

  @NonNull
  public final LinearLayout llSelect02;

  /**
   * Same object as rootView: bind fills it from the root itself rather than by a lookup, so it can
   * never be missing.
   */
  @NonNull
  public final LinearLayout root;

  private CustomPublishPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSelect01, @NonNull LinearLayout llSelect02,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.llSelect01 = llSelect01;
    this.llSelect02 = llSelect02;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPublishPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPublishPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_publish_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPublishPopupBinding bind(@NonNull View rootView) {
    int id;
    // llSelect01 is checked before llSelect02, so if both are absent the message names llSelect01.
    missingId: {
      id = R.id.llSelect01;
      LinearLayout llSelect01 = rootView.findViewById(id);
      if (llSelect01 == null) {
        break missingId;
      }

      id = R.id.llSelect02;
      LinearLayout llSelect02 = rootView.findViewById(id);
      if (llSelect02 == null) {
        break missingId;
      }

      // No id is set here, because the root is cast directly and cannot be missing; a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new CustomPublishPopupBinding((LinearLayout) rootView, llSelect01, llSelect02, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
