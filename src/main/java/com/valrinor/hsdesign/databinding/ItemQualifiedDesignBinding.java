/*
 * Binds a qualified-design item layout, whose root is a ConstraintLayout, to one image and three
 * text views, all required. Both inflate overloads converge on bind. bind resolves the four
 * children in order and constructs the binding only when all are present. A missing child stops
 * the lookups and raises a NullPointerException that carries the resource name of that child's ID.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class ItemQualifiedDesignBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as ConstraintLayout to match the layout's root element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TUrlImageView ivQualifiedDesignImage;

  @NonNull
  public final AppCompatTextView tvQualifiedDesignDesc;

  @NonNull
  public final AppCompatTextView tvQualifiedDesignSubmit;

  @NonNull
  public final AppCompatTextView tvQualifiedDesignTitle;

  private ItemQualifiedDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull TUrlImageView ivQualifiedDesignImage, @NonNull AppCompatTextView tvQualifiedDesignDesc,
      @NonNull AppCompatTextView tvQualifiedDesignSubmit, @NonNull AppCompatTextView tvQualifiedDesignTitle) {
    this.rootView = rootView;
    this.ivQualifiedDesignImage = ivQualifiedDesignImage;
    this.tvQualifiedDesignDesc = tvQualifiedDesignDesc;
    this.tvQualifiedDesignSubmit = tvQualifiedDesignSubmit;
    this.tvQualifiedDesignTitle = tvQualifiedDesignTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQualifiedDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attachment, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualifiedDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, lends layout params, but attachment is deferred, so this call returns
    // the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_qualified_design, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualifiedDesignBinding bind(@NonNull View rootView) {
    // Carries the ID of the current lookup out of the labeled block when a lookup fails.
    int id;
    missingId: {
      id = R.id.ivQualifiedDesignImage;
      // The search covers rootView and all its descendants. A view of another type under this ID
      // makes the cast throw ClassCastException.
      TUrlImageView ivQualifiedDesignImage = (TUrlImageView) rootView.findViewById(id);
      if (ivQualifiedDesignImage == null) {
        break missingId;
      }

      id = R.id.tvQualifiedDesignDesc;
      AppCompatTextView tvQualifiedDesignDesc = (AppCompatTextView) rootView.findViewById(id);
      if (tvQualifiedDesignDesc == null) {
        break missingId;
      }

      id = R.id.tvQualifiedDesignSubmit;
      AppCompatTextView tvQualifiedDesignSubmit = (AppCompatTextView) rootView.findViewById(id);
      if (tvQualifiedDesignSubmit == null) {
        break missingId;
      }

      id = R.id.tvQualifiedDesignTitle;
      AppCompatTextView tvQualifiedDesignTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvQualifiedDesignTitle == null) {
        break missingId;
      }

      // All four fields are non-null at this point. A root that is not a ConstraintLayout fails
      // the cast.
      return new ItemQualifiedDesignBinding((ConstraintLayout) rootView, ivQualifiedDesignImage,
          tvQualifiedDesignDesc, tvQualifiedDesignSubmit, tvQualifiedDesignTitle);
    }
    // For example, a layout lacking tvQualifiedDesignSubmit fails on the third lookup, and the
    // message names that ID even if tvQualifiedDesignTitle is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
