/*
 * Binds the activation code layout to typed fields: nine required child views and a RelativeLayout
 * root reached through getRoot. Both inflate overloads end in bind. bind looks up each child by id
 * in a fixed order and builds the instance only when all of them are present. Otherwise it throws
 * NullPointerException naming the first missing id, so no field of a built instance is null.
 */
package com.talvario.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talvario.commonview.FitImmersiveLayout;
import com.talvario.commonview.LoadingView;
import com.talvario.valrinor.R;

public final class LayoutActiveBinding implements ViewBinding {
  /**
   * The root is private and returned as RelativeLayout by getRoot. It is a separate view from
   * activateArea, which is found by its own id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activateArea;

  @NonNull
  public final Button btnActivate;

  @NonNull
  public final AppCompatEditText editTextCode;

  @NonNull
  public final AppCompatTextView errorCode;

  @NonNull
  public final FitImmersiveLayout fflTopActivate;

  @NonNull
  public final AppCompatImageView hsEtActiveCodeClear;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final AppCompatImageView portalBtnClose;

  @NonNull
  public final AppCompatTextView tvSendCodeAgain;

  /**
   * Private, so bind is the sole source of instances, and each argument is already known to be
   * non-null.
   */
  private LayoutActiveBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activateArea, @NonNull Button btnActivate,
      @NonNull AppCompatEditText editTextCode, @NonNull AppCompatTextView errorCode,
      @NonNull FitImmersiveLayout fflTopActivate, @NonNull AppCompatImageView hsEtActiveCodeClear,
      @NonNull LoadingView loadingView, @NonNull AppCompatImageView portalBtnClose,
      @NonNull AppCompatTextView tvSendCodeAgain) {
    this.rootView = rootView;
    this.activateArea = activateArea;
    this.btnActivate = btnActivate;
    this.editTextCode = editTextCode;
    this.errorCode = errorCode;
    this.fflTopActivate = fflTopActivate;
    this.hsEtActiveCodeClear = hsEtActiveCodeClear;
    this.loadingView = loadingView;
    this.portalBtnClose = portalBtnClose;
    this.tvSendCodeAgain = tvSendCodeAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the returned view is the layout root, not the parent. The
    // parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.layout_active, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break in this block skips the return and lands on the throw below. id keeps the value
    // of the lookup that came back null.
    missingId: {
      id = R.id.activate_area;
      RelativeLayout activateArea = rootView.findViewById(id);
      if (activateArea == null) {
        break missingId;
      }

      id = R.id.btnActivate;
      Button btnActivate = rootView.findViewById(id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.editTextCode;
      AppCompatEditText editTextCode = rootView.findViewById(id);
      if (editTextCode == null) {
        break missingId;
      }

      id = R.id.error_code;
      AppCompatTextView errorCode = rootView.findViewById(id);
      if (errorCode == null) {
        break missingId;
      }

      id = R.id.ffl_top_activate;
      FitImmersiveLayout fflTopActivate = rootView.findViewById(id);
      if (fflTopActivate == null) {
        break missingId;
      }

      id = R.id.hs_et_active_code_clear;
      AppCompatImageView hsEtActiveCodeClear = rootView.findViewById(id);
      if (hsEtActiveCodeClear == null) {
        break missingId;
      }

      // If, for example, loadingView is missing, the first six lookups succeed, id becomes
      // R.id.loadingView, and the break reports that id.
      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.portal_btn_close;
      AppCompatImageView portalBtnClose = rootView.findViewById(id);
      if (portalBtnClose == null) {
        break missingId;
      }

      id = R.id.tv_send_code_again;
      AppCompatTextView tvSendCodeAgain = rootView.findViewById(id);
      if (tvSendCodeAgain == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root class throws ClassCastException
      // here even though all nine children were found.
      return new LayoutActiveBinding((RelativeLayout) rootView, activateArea, btnActivate,
          editTextCode, errorCode, fflTopActivate, hsEtActiveCodeClear, loadingView,
          portalBtnClose, tvSendCodeAgain);
    }
    // Only the first absent view in lookup order ends up in the message, however many are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
