/*
 * Binds the layout_popup_translate layout, whose root must be a LinearLayout, to a holder exposing
 * its two TextViews, copy and translate. inflate builds the tree and delegates to bind. bind looks
 * up both views by id and throws a NullPointerException naming the first one that is absent.
 */
package com.allemex.businessimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.R;

public final class LayoutPopupTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView translate;

  /**
   * Reachable only through bind, after both views have been found.
   */
  private LayoutPopupTranslateBinding(@NonNull LinearLayout rootView, @NonNull TextView copy,
      @NonNull TextView translate) {
    this.rootView = rootView;
    this.copy = copy;
    this.translate = translate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only supplies layout params. Attaching, when asked for, is
    // done explicitly below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_popup_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupTranslateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order copy, then translate, so when both are absent the error names copy.
    missingId: {
      id = R.id.copy;
      TextView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = rootView.findViewById(id);
      if (translate == null) {
        break missingId;
      }

      return new LayoutPopupTranslateBinding((LinearLayout) rootView, copy, translate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
