/*
 * Binds the real_scale_buttons layout, which has a RelativeLayout root, to six typed child fields:
 * three IconAndTextViewExtended views, two ButtonExtended views and one ImageView. Callers get an
 * instance from inflate, which builds the tree and delegates, or from bind on a tree they already
 * hold. bind checks the ids in field order and stops at the first absent one, throwing a
 * NullPointerException that names it. The fields are final, so the binding keeps referring to the
 * views found at bind time.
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
import com.evrinex.valrinor.controls.IconAndTextViewExtended;

public final class RealScaleButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconAndTextViewExtended btnCancel;

  @NonNull
  public final ButtonExtended btnCm;

  @NonNull
  public final IconAndTextViewExtended btnDone;

  @NonNull
  public final ButtonExtended btnFt;

  @NonNull
  public final ImageView line;

  @NonNull
  public final IconAndTextViewExtended realScaleRunnerBtn;

  /**
   * Private, and reached only from bind once all six lookups have succeeded, so none of the fields
   * can be null.
   */
  private RealScaleButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull IconAndTextViewExtended btnCancel, @NonNull ButtonExtended btnCm,
      @NonNull IconAndTextViewExtended btnDone, @NonNull ButtonExtended btnFt,
      @NonNull ImageView line, @NonNull IconAndTextViewExtended realScaleRunnerBtn) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCm = btnCm;
    this.btnDone = btnDone;
    this.btnFt = btnFt;
    this.line = line;
    this.realScaleRunnerBtn = realScaleRunnerBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealScaleButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller receives a detached root whose layout params come only
    // from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealScaleButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached here, so that this returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.real_scale_buttons, parent, false);
    if (attachToParent) {
      // Manual attach. A true flag with a null parent throws a NullPointerException at this point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealScaleButtonsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // findViewById is generic, so the assignment casts to IconAndTextViewExtended. A view of
      // another class under this id throws ClassCastException rather than taking the missing-id
      // path.
      IconAndTextViewExtended btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCm;
      // The same cast rule applies with ButtonExtended, which btnFt shares as well.
      ButtonExtended btnCm = rootView.findViewById(id);
      if (btnCm == null) {
        break missingId;
      }

      id = R.id.btnDone;
      IconAndTextViewExtended btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnFt;
      ButtonExtended btnFt = rootView.findViewById(id);
      if (btnFt == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.real_scale_runner_btn;
      IconAndTextViewExtended realScaleRunnerBtn = rootView.findViewById(id);
      if (realScaleRunnerBtn == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other root throws ClassCastException after
      // all lookups have passed.
      return new RealScaleButtonsBinding((RelativeLayout) rootView, btnCancel, btnCm, btnDone,
          btnFt, line, realScaleRunnerBtn);
    }
    // Only a break reaches this line. getResourceName turns the saved id into its full name, for
    // example one ending in id/btnDone when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
