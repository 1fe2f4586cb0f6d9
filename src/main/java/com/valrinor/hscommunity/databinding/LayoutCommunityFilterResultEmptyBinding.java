/*
 * Binds a layout whose root is a LinearLayout and exposes its single AppCompatTextView. Inflation
 * goes through bind, which either returns the binding with both views or throws a
 * NullPointerException naming the missing child id.
 */
package com.valrinor.hscommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hscommunity.R;

public final class LayoutCommunityFilterResultEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCommunityFilterRetry;

  private LayoutCommunityFilterResultEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCommunityFilterRetry) {
    this.rootView = rootView;
    this.tvCommunityFilterRetry = tvCommunityFilterRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunityFilterResultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityFilterResultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but is not attached to here. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_community_filter_result_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunityFilterResultEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path while id still holds
    // the id that was searched for.
    missingId: {
      id = R.id.tvCommunityFilterRetry;
      AppCompatTextView tvCommunityFilterRetry = rootView.findViewById(id);
      if (tvCommunityFilterRetry == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise a ClassCastException is thrown instead of
      // the missing-id error.
      return new LayoutCommunityFilterResultEmptyBinding((LinearLayout) rootView,
          tvCommunityFilterRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
