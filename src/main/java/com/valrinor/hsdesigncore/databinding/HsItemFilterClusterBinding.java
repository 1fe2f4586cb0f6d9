/*
 * Binds the hs_item_filter_cluster layout, a LinearLayout root holding a RecyclerView and a name
 * text view, to final fields. Both inflate overloads pass the inflated root to bind, which finds
 * each required ID in order. It constructs the binding only when both views are present; a missing
 * one ends in a NullPointerException naming that resource.
 */
package com.valrinor.hsdesigncore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesigncore.R;

public final class HsItemFilterClusterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFilterClusterItems;

  @NonNull
  public final AppCompatTextView tvFilterClusterName;

  private HsItemFilterClusterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFilterClusterItems,
      @NonNull AppCompatTextView tvFilterClusterName) {
    this.rootView = rootView;
    this.rvFilterClusterItems = rvFilterClusterItems;
    this.tvFilterClusterName = tvFilterClusterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsItemFilterClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsItemFilterClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root for bind; attachToParent true then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.hs_item_filter_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsItemFilterClusterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that failed, so the
    // thrown message names it. Reaching the return means both views were found.
    missingId: {
      id = R.id.rvFilterClusterItems;
      RecyclerView rvFilterClusterItems = (RecyclerView) rootView.findViewById(id);
      if (rvFilterClusterItems == null) {
        break missingId;
      }

      id = R.id.tvFilterClusterName;
      AppCompatTextView tvFilterClusterName = (AppCompatTextView) rootView.findViewById(id);
      if (tvFilterClusterName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another class fails here
      // with ClassCastException.
      return new HsItemFilterClusterBinding((LinearLayout) rootView, rvFilterClusterItems,
          tvFilterClusterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
