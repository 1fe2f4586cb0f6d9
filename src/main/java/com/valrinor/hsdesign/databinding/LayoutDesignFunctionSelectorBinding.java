/*
 * Binds the views of the layout_design_function_selector layout. The static factories either
 * inflate that layout or take a view that is already inflated. In both cases bind looks up the
 * header, the close icon and the title by ID and passes them to the private constructor, so every
 * instance holds three non-null view references. Callers read the public fields, and getRoot
 * returns the root view cast to FrameLayout.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;
import com.valrinor.hsdesign.widget.DesignFunctionHeader;

public final class LayoutDesignFunctionSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DesignFunctionHeader dvFunctionHeader;

  @NonNull
  public final AppCompatImageView ivFunctionSelectorClose;

  @NonNull
  public final AppCompatTextView tvFunctionSelectorTitle;

  private LayoutDesignFunctionSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull DesignFunctionHeader dvFunctionHeader,
      @NonNull AppCompatImageView ivFunctionSelectorClose,
      @NonNull AppCompatTextView tvFunctionSelectorTitle) {
    this.rootView = rootView;
    this.dvFunctionHeader = dvFunctionHeader;
    this.ivFunctionSelectorClose = ivFunctionSelectorClose;
    this.tvFunctionSelectorTitle = tvFunctionSelectorTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDesignFunctionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the result is detached and its root layout_
    // attributes get no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDesignFunctionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so parent only supplies LayoutParams. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_design_function_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDesignFunctionSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dvFunctionHeader;
      DesignFunctionHeader dvFunctionHeader = (DesignFunctionHeader) rootView.findViewById(id);
      if (dvFunctionHeader == null) {
        break missingId;
      }

      id = R.id.ivFunctionSelectorClose;
      AppCompatImageView ivFunctionSelectorClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivFunctionSelectorClose == null) {
        break missingId;
      }

      id = R.id.tvFunctionSelectorTitle;
      AppCompatTextView tvFunctionSelectorTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvFunctionSelectorTitle == null) {
        break missingId;
      }

      return new LayoutDesignFunctionSelectorBinding((FrameLayout) rootView, dvFunctionHeader,
          ivFunctionSelectorClose, tvFunctionSelectorTitle);
    }
    // id still holds the ID of the first lookup that failed, in the order above. For example, if
    // the header is found but the close icon is not, the message names the close icon's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
