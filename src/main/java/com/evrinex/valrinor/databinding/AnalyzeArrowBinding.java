/*
 * Wraps the analyze_arrow layout, whose root is itself a TextViewExtended, so there are no child
 * views to look up. inflate builds the layout and hands the root to bind, which only checks it for
 * null and casts it.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.helpers.views.TextViewExtended;

public final class AnalyzeArrowBinding implements ViewBinding {
  @NonNull
  private final TextViewExtended rootView;

  private AnalyzeArrowBinding(@NonNull TextViewExtended rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextViewExtended getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyzeArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyzeArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.analyze_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyzeArrowBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly with the message rootView. A root of any type other than
    // TextViewExtended instead fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AnalyzeArrowBinding((TextViewExtended) rootView);
  }
}
