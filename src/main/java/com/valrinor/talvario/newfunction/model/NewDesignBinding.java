/*
 * Gives typed access to the activity_new_design layout, a menu grid and a guide container under a
 * FrameLayout root; inflate or bind builds it and finds each view by id once.
 */
package com.valrinor.talvario.newfunction.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.valrinor.sdk.views.MenuGridView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;

/** Binding of layout/activity_new_design. */
public final class NewDesignBinding implements ViewBinding {
  @NonNull public final FrameLayout root;
  @NonNull public final MenuGridView menu;
  @NonNull public final FrameLayout guideContainer;

  private NewDesignBinding(@NonNull View rootView) {
    // The cast throws ClassCastException unless the layout's root is a FrameLayout.
    root = (FrameLayout) rootView;
    menu = rootView.findViewById(R.id.menu);
    guideContainer = rootView.findViewById(R.id.guideContainer);
  }

  @Override @NonNull public FrameLayout getRoot() { return root; }

  @NonNull public static NewDesignBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the view joins parent only when attachToParent is true, so
    // parent must then be non-null.
    View v = inflater.inflate(R.layout.activity_new_design, parent, false);
    if (attachToParent) parent.addView(v);
    return bind(v);
  }

  @NonNull public static NewDesignBinding bind(@NonNull View rootView) { return new NewDesignBinding(rootView); }
}
