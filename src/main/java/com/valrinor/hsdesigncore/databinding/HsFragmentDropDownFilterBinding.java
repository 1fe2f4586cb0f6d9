/*
 * Binds the hs_fragment_drop_down_filter layout to a FrameLayout root, a MaxHeightRecyclerView and
 * a plain background View. Both inflate overloads end in bind, which looks up the two IDs in
 * order. It builds the binding only if both are found; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.valrinor.hsdesigncore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesigncore.R;
import com.talvario.android.widget.MaxHeightRecyclerView;

public final class HsFragmentDropDownFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView rvDropDownFilter;

  @NonNull
  public final View vDropDownFilterBg;

  private HsFragmentDropDownFilterBinding(@NonNull FrameLayout rootView,
      @NonNull MaxHeightRecyclerView rvDropDownFilter, @NonNull View vDropDownFilterBg) {
    this.rootView = rootView;
    this.rvDropDownFilter = rvDropDownFilter;
    this.vDropDownFilterBg = vDropDownFilterBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsFragmentDropDownFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsFragmentDropDownFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the inflated root, not the parent, is returned and handed to
    // bind. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.hs_fragment_drop_down_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsFragmentDropDownFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvDropDownFilter;
      MaxHeightRecyclerView rvDropDownFilter = (MaxHeightRecyclerView) rootView.findViewById(id);
      if (rvDropDownFilter == null) {
        break missingId;
      }

      id = R.id.vDropDownFilterBg;
      // No cast is needed because the field is typed as View, so a view of any class at this ID is
      // accepted.
      View vDropDownFilterBg = rootView.findViewById(id);
      if (vDropDownFilterBg == null) {
        break missingId;
      }

      return new HsFragmentDropDownFilterBinding((FrameLayout) rootView, rvDropDownFilter,
          vDropDownFilterBg);
    }
    // Only a break from the block above reaches this point, with id still set to the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
