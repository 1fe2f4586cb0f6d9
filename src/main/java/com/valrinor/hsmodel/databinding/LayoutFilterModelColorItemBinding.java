/*
 * Binds a filter colour item whose ConstraintLayout root holds one required child, colorView. The
 * inflate overloads build layout_filter_model_color_item and pass the root to bind, which throws
 * at once when the child is absent.
 */
package com.valrinor.hsmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsmodel.R;

public final class LayoutFilterModelColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View colorView;

  private LayoutFilterModelColorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View colorView) {
    this.rootView = rootView;
    this.colorView = colorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterModelColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterModelColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_model_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterModelColorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colorView;
      View colorView = rootView.findViewById(id);
      if (colorView == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException, even though colorView was found.
      return new LayoutFilterModelColorItemBinding((ConstraintLayout) rootView, colorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
