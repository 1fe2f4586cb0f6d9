/*
 * Gives typed access to the fragment_item_content layout, one image under a FrameLayout root,
 * found by id once when inflate or bind builds the binding.
 */
package com.valrinor.talvario.newfunction.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;

/** Binding of layout/fragment_item_content. */
public final class ContentBinding implements ViewBinding {
  @NonNull public final FrameLayout root;
  @NonNull public final ImageView image;

  private ContentBinding(@NonNull View rootView) {
    // A root other than a FrameLayout makes this cast throw ClassCastException.
    root = (FrameLayout) rootView;
    image = rootView.findViewById(R.id.image);
  }

  @Override @NonNull public FrameLayout getRoot() { return root; }

  @NonNull public static ContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand only when attachToParent is true, which then needs a
    // non-null parent.
    View v = inflater.inflate(R.layout.fragment_item_content, parent, false);
    if (attachToParent) parent.addView(v);
    return bind(v);
  }

  @NonNull public static ContentBinding bind(@NonNull View rootView) { return new ContentBinding(rootView); }
}
