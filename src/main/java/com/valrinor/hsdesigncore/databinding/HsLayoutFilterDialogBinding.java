/*
 * Binds the hs_layout_filter_dialog layout, a LinearLayout root with a close image, a RecyclerView
 * and three text views, to final fields. The inflate overloads inflate the layout and hand its
 * root to bind. bind looks up the five IDs in a fixed order and builds the binding through the
 * private constructor only after all are found. The first absent ID stops the lookups and is
 * reported by resource name in a NullPointerException, so a returned binding holds no null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesigncore.R;

public final class HsLayoutFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivFilterClose;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final AppCompatTextView tvFilterOk;

  @NonNull
  public final AppCompatTextView tvFilterReset;

  @NonNull
  public final AppCompatTextView tvFilterTitle;

  /**
   * Private, so every instance comes from bind and all five view fields are non-null.
   */
  private HsLayoutFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivFilterClose, @NonNull RecyclerView rvFilter,
      @NonNull AppCompatTextView tvFilterOk, @NonNull AppCompatTextView tvFilterReset,
      @NonNull AppCompatTextView tvFilterTitle) {
    this.rootView = rootView;
    this.ivFilterClose = ivFilterClose;
    this.rvFilter = rvFilter;
    this.tvFilterOk = tvFilterOk;
    this.tvFilterReset = tvFilterReset;
    this.tvFilterTitle = tvFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsLayoutFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsLayoutFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attach stays false so bind receives the
    // inflated root rather than the parent, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.hs_layout_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsLayoutFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still holds the ID that was not
    // found.
    missingId: {
      id = R.id.ivFilterClose;
      AppCompatImageView ivFilterClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivFilterClose == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = (RecyclerView) rootView.findViewById(id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.tvFilterOk;
      AppCompatTextView tvFilterOk = (AppCompatTextView) rootView.findViewById(id);
      if (tvFilterOk == null) {
        break missingId;
      }

      id = R.id.tvFilterReset;
      AppCompatTextView tvFilterReset = (AppCompatTextView) rootView.findViewById(id);
      if (tvFilterReset == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      AppCompatTextView tvFilterTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another class fails here with
      // ClassCastException even though all five views were found.
      return new HsLayoutFilterDialogBinding((LinearLayout) rootView, ivFilterClose, rvFilter,
          tvFilterOk, tvFilterReset, tvFilterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
