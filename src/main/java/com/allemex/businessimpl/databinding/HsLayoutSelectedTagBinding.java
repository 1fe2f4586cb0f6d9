/*
 * Binds the hs_layout_selected_tag layout, a FrameLayout root with one CheckBox child, to typed
 * fields. inflate builds the view tree and passes it to bind, which finds the child by id and
 * either returns the binding or throws an exception naming the missing id.
 */
package com.allemex.businessimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.R;

public final class HsLayoutSelectedTagBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CheckBox tvTag;

  public HsLayoutSelectedTagBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull CheckBox tvTag) {
    this.rootView = rootView;
    this.root = root;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsLayoutSelectedTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; the optional
    // attach happens below through addView.
    View root = inflater.inflate(R.layout.hs_layout_selected_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsLayoutSelectedTagBinding bind(@NonNull View rootView) {
    // The layout's top FrameLayout is also exposed as root, so rootView and root hold the same
    // object.
    FrameLayout root = (FrameLayout) rootView;

    int id;
    // The id is stored before each lookup, so breaking out leaves id holding the view that was not
    // found, and the throw below reports its resource name.
    missingId: {
      id = R.id.tvTag;
      CheckBox tvTag = (CheckBox) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new HsLayoutSelectedTagBinding((FrameLayout) rootView, root, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
