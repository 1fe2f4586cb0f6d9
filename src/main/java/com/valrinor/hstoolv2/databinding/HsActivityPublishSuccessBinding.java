/*
 * Inflates the hs_activity_publish_success layout and binds four AppCompatTextView children to
 * final fields. inflate produces the root view and passes it to bind, which looks up each id in
 * turn and calls the private constructor only when all four are found; otherwise it throws with
 * the resource name of the first id that was missing.
 */
package com.valrinor.hstoolv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hstoolv2.R;

public final class HsActivityPublishSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All four text fields are non-null and fixed once bind has returned a binding.
   */
  @NonNull
  public final AppCompatTextView tvCheckContest;

  @NonNull
  public final AppCompatTextView tvCheckMyDesign;

  @NonNull
  public final AppCompatTextView tvGoHome;

  @NonNull
  public final AppCompatTextView tvTip;

  private HsActivityPublishSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvCheckContest, @NonNull AppCompatTextView tvCheckMyDesign,
      @NonNull AppCompatTextView tvGoHome, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.tvCheckContest = tvCheckContest;
    this.tvCheckMyDesign = tvCheckMyDesign;
    this.tvGoHome = tvGoHome;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsActivityPublishSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsActivityPublishSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root rather than parent; a true
    // attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.hs_activity_publish_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsActivityPublishSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order is tvCheckContest, tvCheckMyDesign, tvGoHome, tvTip; if two are missing, only the
    // earlier one appears in the message.
    missingId: {
      id = R.id.tvCheckContest;
      AppCompatTextView tvCheckContest = rootView.findViewById(id);
      if (tvCheckContest == null) {
        break missingId;
      }

      id = R.id.tvCheckMyDesign;
      AppCompatTextView tvCheckMyDesign = rootView.findViewById(id);
      if (tvCheckMyDesign == null) {
        break missingId;
      }

      id = R.id.tvGoHome;
      AppCompatTextView tvGoHome = rootView.findViewById(id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Casting the root view to FrameLayout fails with ClassCastException if the layout's top
      // element is another type.
      return new HsActivityPublishSuccessBinding((FrameLayout) rootView, tvCheckContest,
          tvCheckMyDesign, tvGoHome, tvTip);
    }
    // getResourceName turns the int kept in id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
