/*
 * Wraps layout paint_undo_redo, whose whole content is one ButtonExtended, so bind has no children
 * to look up and only checks and casts the root.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.controls.ButtonExtended;

public final class PaintUndoRedoBinding implements ViewBinding {
  @NonNull
  private final ButtonExtended rootView;

  private PaintUndoRedoBinding(@NonNull ButtonExtended rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ButtonExtended getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintUndoRedoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintUndoRedoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches; addView below does so only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.paint_undo_redo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintUndoRedoBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException with the message "rootView"; there is no
    // missing-ID path because there are no child lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ButtonExtended throws ClassCastException here.
    return new PaintUndoRedoBinding((ButtonExtended) rootView);
  }
}
