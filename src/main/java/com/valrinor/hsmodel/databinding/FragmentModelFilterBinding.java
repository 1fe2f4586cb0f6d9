/*
 * Gives typed access to the views of the model filter layout: the ConstraintLayout root, a
 * FrameLayout child and a plain View child. Both inflate overloads end in bind. bind finds each
 * child by id and calls the private constructor only when both were found, so every instance holds
 * non-null views. Otherwise it throws naming the first id it could not find.
 */
package com.valrinor.hsmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsmodel.R;

public final class FragmentModelFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout filterContainer;

  @NonNull
  public final View vDropDownFilterBg;

  private FragmentModelFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout filterContainer, @NonNull View vDropDownFilterBg) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.vDropDownFilterBg = vDropDownFilterBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root; with true it would return
    // parent, which bind would then search and cast instead. Passing parent still lets it supply
    // layout params, and attaching by hand afterwards keeps the returned root correct.
    View root = inflater.inflate(R.layout.fragment_model_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelFilterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.filterContainer;
      FrameLayout filterContainer = rootView.findViewById(id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.vDropDownFilterBg;
      View vDropDownFilterBg = rootView.findViewById(id);
      if (vDropDownFilterBg == null) {
        break missingId;
      }

      // The cast requires rootView itself to be the ConstraintLayout root, so passing an inner
      // child of the layout throws ClassCastException rather than binding.
      return new FragmentModelFilterBinding((ConstraintLayout) rootView, filterContainer,
          vDropDownFilterBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
