/*
 * Binds the conceal layout, a FrameLayout root whose only referenced child is the SelectionOverlay
 * concealImgMain. inflate creates the layout and passes its root to bind, which finds that child
 * by id or throws.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.controls.SelectionOverlay;

public final class ConcealBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SelectionOverlay concealImgMain;

  private ConcealBinding(@NonNull FrameLayout rootView,
      @NonNull SelectionOverlay concealImgMain) {
    this.rootView = rootView;
    this.concealImgMain = concealImgMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConcealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConcealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; any attaching is done by addView so bind receives
    // the layout root.
    View root = inflater.inflate(R.layout.conceal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConcealBinding bind(@NonNull View rootView) {
    int id;
    // The same labeled-block pattern is kept even with one child. If concealImgMain is absent, id
    // still holds its value, and the exception names it through getResourceName.
    missingId: {
      id = R.id.concealImgMain;
      SelectionOverlay concealImgMain = rootView.findViewById(id);
      if (concealImgMain == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ConcealBinding((FrameLayout) rootView, concealImgMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
