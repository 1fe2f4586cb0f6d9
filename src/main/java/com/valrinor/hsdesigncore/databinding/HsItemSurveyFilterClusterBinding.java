/*
 * Binds the hs_item_survey_filter_cluster layout, a LinearLayout root with a RecyclerView and a
 * name text view, to final fields. It uses the same view IDs and field names as the binding for
 * hs_item_filter_cluster but inflates its own layout, so each layout must declare both IDs for its
 * own bind to succeed. Both inflate overloads end in bind, which throws a NullPointerException
 * naming the first missing ID.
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

public final class HsItemSurveyFilterClusterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFilterClusterItems;

  @NonNull
  public final AppCompatTextView tvFilterClusterName;

  private HsItemSurveyFilterClusterBinding(@NonNull LinearLayout rootView,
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
  public static HsItemSurveyFilterClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsItemSurveyFilterClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the new root for bind. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hs_item_survey_filter_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsItemSurveyFilterClusterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that was not
    // found.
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

      return new HsItemSurveyFilterClusterBinding((LinearLayout) rootView, rvFilterClusterItems,
          tvFilterClusterName);
    }
    // Reached only via a break from the block above. The failing ID is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
