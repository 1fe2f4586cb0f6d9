/*
 * Binds valrinor_base_dialog, a dialog frame whose root LinearLayout holds a top bar with back and
 * title buttons, a border line and an inner FrameLayout. The inflate overloads create the tree
 * detached and pass its root to bind. bind checks the five looked-up children in the order border
 * line, back button, title button, top bar, inner container. It throws naming the first one
 * absent, so callers only ever receive a binding with every field present.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.controls.ButtonExtended;

/**
 * Binds valrinor_base_dialog; valrinorDialogContainer is the root LinearLayout, so it and
 * getRoot() return the same view.
 */
public final class ValrinorBaseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View valrinorBorderLine;

  @NonNull
  public final ImageButton valrinorBtnBack;

  @NonNull
  public final ButtonExtended valrinorBtnTitle;

  @NonNull
  public final LinearLayout valrinorDialogContainer;

  @NonNull
  public final RelativeLayout valrinorDialogTopBar;

  @NonNull
  public final FrameLayout valrinorInnerContainer;

  private ValrinorBaseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View valrinorBorderLine, @NonNull ImageButton valrinorBtnBack,
      @NonNull ButtonExtended valrinorBtnTitle, @NonNull LinearLayout valrinorDialogContainer,
      @NonNull RelativeLayout valrinorDialogTopBar, @NonNull FrameLayout valrinorInnerContainer) {
    this.rootView = rootView;
    this.valrinorBorderLine = valrinorBorderLine;
    this.valrinorBtnBack = valrinorBtnBack;
    this.valrinorBtnTitle = valrinorBtnTitle;
    this.valrinorDialogContainer = valrinorDialogContainer;
    this.valrinorDialogTopBar = valrinorDialogTopBar;
    this.valrinorInnerContainer = valrinorInnerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValrinorBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a dialog frame created without a container, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValrinorBaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachToParent alone decides that, and true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.valrinor_base_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValrinorBaseDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, so the error path below can report exactly which
      // view failed.
      id = R.id.valrinorBorderLine;
      View valrinorBorderLine = rootView.findViewById(id);
      if (valrinorBorderLine == null) {
        break missingId;
      }

      id = R.id.valrinorBtnBack;
      ImageButton valrinorBtnBack = rootView.findViewById(id);
      if (valrinorBtnBack == null) {
        break missingId;
      }

      id = R.id.valrinorBtnTitle;
      ButtonExtended valrinorBtnTitle = rootView.findViewById(id);
      if (valrinorBtnTitle == null) {
        break missingId;
      }

      // Cast rather than looked up, so it cannot appear in the missing-view message. A wrong root
      // type throws ClassCastException here, after the first three lookups have passed.
      LinearLayout valrinorDialogContainer = (LinearLayout) rootView;

      id = R.id.valrinorDialogTopBar;
      RelativeLayout valrinorDialogTopBar = rootView.findViewById(id);
      if (valrinorDialogTopBar == null) {
        break missingId;
      }

      id = R.id.valrinorInnerContainer;
      FrameLayout valrinorInnerContainer = rootView.findViewById(id);
      if (valrinorInnerContainer == null) {
        break missingId;
      }

      return new ValrinorBaseDialogBinding((LinearLayout) rootView, valrinorBorderLine,
          valrinorBtnBack, valrinorBtnTitle, valrinorDialogContainer, valrinorDialogTopBar,
          valrinorInnerContainer);
    }
    // getResourceName gives the full resource name of the failed ID, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
