/*
 * Binds the guide-text dialog layout, which exposes no child views, only its LinearLayout root
 * through getRoot. inflate builds R.layout.dialog_guide_text, and bind wraps the root.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;

public final class DialogGuideTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogGuideTextBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guide_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideTextBinding bind(@NonNull View rootView) {
    // With no child ids to look up, a null root is the only failure bind checks, and it throws a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException if the layout's root is not a LinearLayout.
    return new DialogGuideTextBinding((LinearLayout) rootView);
  }
}
