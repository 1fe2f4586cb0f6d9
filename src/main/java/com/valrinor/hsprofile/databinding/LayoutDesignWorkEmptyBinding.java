/*
 * Wraps the empty-state layout, whose LinearLayout root holds an action text view, an image and a
 * tip text view. inflate reads the layout and calls bind, which finds the three children by id.
 * bind returns the binding, or throws with the resource name of the first child that is missing.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;

public final class LayoutDesignWorkEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnDesignWorkEmptyAction;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Only bind calls this, after all three children were found.
   */
  private LayoutDesignWorkEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnDesignWorkEmptyAction, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.btnDesignWorkEmptyAction = btnDesignWorkEmptyAction;
    this.image = image;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDesignWorkEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDesignWorkEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. When attachToParent is true it is added afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_design_work_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDesignWorkEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order action, image, tip; if several are missing, only the first in
      // that order is named.
      id = R.id.btnDesignWorkEmptyAction;
      AppCompatTextView btnDesignWorkEmptyAction = rootView.findViewById(id);
      if (btnDesignWorkEmptyAction == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new LayoutDesignWorkEmptyBinding((LinearLayout) rootView, btnDesignWorkEmptyAction,
          image, tvTip);
    }
    // id still holds the failed lookup's id, which getResourceName turns into the name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
