/*
 * Wraps the analyze_rotate layout, whose LinearLayout root is the only view held, so no child
 * lookups are done. inflate builds the layout and passes its root to bind, which checks it for
 * null and casts it.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;

public final class AnalyzeRotateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AnalyzeRotateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyzeRotateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyzeRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the root reaches bind instead
    // of the parent.
    View root = inflater.inflate(R.layout.analyze_rotate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyzeRotateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AnalyzeRotateBinding((LinearLayout) rootView);
  }
}
