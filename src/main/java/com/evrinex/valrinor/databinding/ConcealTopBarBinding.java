/*
 * Binds the conceal_top_bar layout: each inflate overload creates the tree and passes its root to
 * bind. bind resolves seven required children and stores them as final fields beside the
 * RelativeLayout root. Lookups run in the order the fields are declared, and the first one that
 * fails ends the search and is reported by its resource name.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.controls.ButtonExtended;

/**
 * Typed references to the seven required children of R.layout.conceal_top_bar under a
 * RelativeLayout root.
 */
public final class ConcealTopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnDone;

  /**
   * btnHelp and btnReset are ButtonExtended while the other five are ImageViews; a view of another
   * class at one of these ids fails its assignment in bind with ClassCastException.
   */
  @NonNull
  public final ButtonExtended btnHelp;

  @NonNull
  public final ImageView btnHide;

  @NonNull
  public final ImageView btnRedo;

  @NonNull
  public final ButtonExtended btnReset;

  @NonNull
  public final ImageView btnUndo;

  private ConcealTopBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCancel,
      @NonNull ImageView btnDone, @NonNull ButtonExtended btnHelp, @NonNull ImageView btnHide,
      @NonNull ImageView btnRedo, @NonNull ButtonExtended btnReset, @NonNull ImageView btnUndo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.btnHelp = btnHelp;
    this.btnHide = btnHide;
    this.btnRedo = btnRedo;
    this.btnReset = btnReset;
    this.btnUndo = btnUndo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConcealTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConcealTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflate, so the returned view is the layout root that bind needs;
    // attaching, if asked for, happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.conceal_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConcealTopBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if only btnRedo is absent, the first four lookups succeed, the break leaves id
    // as R.id.btnRedo, and btnReset and btnUndo are never searched.
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      ImageView btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ButtonExtended btnHelp = rootView.findViewById(id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnHide;
      ImageView btnHide = rootView.findViewById(id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.btnRedo;
      ImageView btnRedo = rootView.findViewById(id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btnReset;
      ButtonExtended btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      ImageView btnUndo = rootView.findViewById(id);
      if (btnUndo == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new ConcealTopBarBinding((RelativeLayout) rootView, btnCancel, btnDone, btnHelp,
          btnHide, btnRedo, btnReset, btnUndo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
