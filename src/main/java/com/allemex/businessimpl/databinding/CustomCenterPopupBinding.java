/*
 * Binds the custom_center_popup layout, a FrameLayout root whose only required child is the text
 * view tvHSToastText. inflate creates the views and passes them to bind. bind checks that the
 * child exists and wraps root and child in an immutable holder, or throws NullPointerException
 * naming the missing id.
 */
package com.allemex.businessimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.R;

public final class CustomCenterPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvHSToastText;

  private CustomCenterPopupBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvHSToastText) {
    this.rootView = rootView;
    this.tvHSToastText = tvHSToastText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCenterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCenterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView runs only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.custom_center_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCenterPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvHSToastText;
      AppCompatTextView tvHSToastText = rootView.findViewById(id);
      if (tvHSToastText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, matching getRoot's return type; a different root type
      // throws ClassCastException.
      return new CustomCenterPopupBinding((FrameLayout) rootView, tvHSToastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
