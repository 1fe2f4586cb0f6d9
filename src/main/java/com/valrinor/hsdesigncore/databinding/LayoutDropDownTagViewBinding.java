/*
 * Wraps an inflated layout_drop_down_tag_view tree, whose root must be a LinearLayout, and holds
 * its two child views. inflate builds the tree and passes it to bind. bind looks up both views and
 * throws, naming the ID, if either is absent.
 */
package com.valrinor.hsdesigncore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesigncore.R;

/**
 * Generated binding for layout_drop_down_tag_view.xml.
 */
public final class LayoutDropDownTagViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDropDownTagIndicator;

  @NonNull
  public final AppCompatTextView tvDropDownTagName;

  private LayoutDropDownTagViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDropDownTagIndicator,
      @NonNull AppCompatTextView tvDropDownTagName) {
    this.rootView = rootView;
    this.ivDropDownTagIndicator = ivDropDownTagIndicator;
    this.tvDropDownTagName = tvDropDownTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDropDownTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDropDownTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done by hand below, so a parent, if given, only provides
    // layout params; passing true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.layout_drop_down_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDropDownTagViewBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and reaches the throw with id set to whichever of the two lookups
    // failed; the indicator is checked first.
    missingId: {
      id = R.id.ivDropDownTagIndicator;
      AppCompatImageView ivDropDownTagIndicator = rootView.findViewById(id);
      if (ivDropDownTagIndicator == null) {
        break missingId;
      }

      id = R.id.tvDropDownTagName;
      AppCompatTextView tvDropDownTagName = rootView.findViewById(id);
      if (tvDropDownTagName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise this throws ClassCastException.
      return new LayoutDropDownTagViewBinding((LinearLayout) rootView, ivDropDownTagIndicator,
          tvDropDownTagName);
    }
    // The numeric ID is turned into its package:type/entry name so the error message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
