/*
 * Binds the layout_contest_filter_result_empty layout to a LinearLayout root and its single text
 * view tvContestFilterRetry. inflate builds the layout and calls bind. bind either returns both
 * references or throws with the resource name of the missing view.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;

/**
 * View binding class for layout_contest_filter_result_empty.xml.
 */
public final class LayoutContestFilterResultEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvContestFilterRetry;

  /**
   * Only bind calls this, after confirming the text view exists.
   */
  private LayoutContestFilterResultEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvContestFilterRetry) {
    this.rootView = rootView;
    this.tvContestFilterRetry = tvContestFilterRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContestFilterResultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContestFilterResultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_contest_filter_result_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContestFilterResultEmptyBinding bind(@NonNull View rootView) {
    // id is assigned before the single lookup, so if that lookup fails the code after the labeled
    // block can still name it.
    int id;
    missingId: {
      id = R.id.tvContestFilterRetry;
      AppCompatTextView tvContestFilterRetry = rootView.findViewById(id);
      if (tvContestFilterRetry == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new LayoutContestFilterResultEmptyBinding((LinearLayout) rootView,
          tvContestFilterRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
