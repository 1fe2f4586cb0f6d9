/*
 * Wraps the text_view layout, whose only view is its root, a TextViewExtended, so there are no
 * child lookups and the binding holds just that root.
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

public final class TextViewBinding implements ViewBinding {
  @NonNull
  private final TextViewExtended rootView;

  private TextViewBinding(@NonNull TextViewExtended rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextViewExtended getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    // With no ids to resolve, a null root is the only failure checked here; a root of any other
    // view type fails on the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TextViewBinding((TextViewExtended) rootView);
  }
}
