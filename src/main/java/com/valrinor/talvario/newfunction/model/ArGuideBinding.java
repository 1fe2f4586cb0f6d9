/*
 * Gives typed access to the views of the fragment_guide_ar layout, a menu grid and a touch view
 * under a FrameLayout root; inflate or bind builds it, and each view is found by id once.
 */
package com.valrinor.talvario.newfunction.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.valrinor.sdk.views.MenuGridView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;

/** Binding of layout/fragment_guide_ar. */
public final class ArGuideBinding implements ViewBinding {
  @NonNull public final FrameLayout root;
  @NonNull public final MenuGridView menu;
  @NonNull public final View touchView;

  private ArGuideBinding(@NonNull View rootView) {
    // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
    root = (FrameLayout) rootView;
    menu = rootView.findViewById(R.id.menu);
    touchView = rootView.findViewById(R.id.touchView);
  }

  @Override @NonNull public FrameLayout getRoot() { return root; }

  @NonNull public static ArGuideBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; the view is added by hand only when attachToParent is true,
    // so parent must then be non-null.
    View v = inflater.inflate(R.layout.fragment_guide_ar, parent, false);
    if (attachToParent) parent.addView(v);
    return bind(v);
  }

  @NonNull public static ArGuideBinding bind(@NonNull View rootView) { return new ArGuideBinding(rootView); }
}
