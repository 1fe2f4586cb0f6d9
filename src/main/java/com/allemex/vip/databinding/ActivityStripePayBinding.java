/*
 * Wraps its layout's root as a ConstraintLayout and binds no child views, so anything inside the
 * layout is reached through getRoot().
 */
package com.allemex.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allemex.vip.R;

@SuppressWarnings("ALL")
public final class ActivityStripePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityStripePayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStripePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStripePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stripe_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStripePayBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; a null root is the one failure checked,
    // and the message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout or a subclass of it.
    return new ActivityStripePayBinding((ConstraintLayout) rootView);
  }
}
