/*
 * Binds the login screen layout to typed fields: eleven required child views plus a LinearLayout
 * root that is exposed only through getRoot. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order. The private constructor runs only after every lookup has
 * succeeded. If a child is missing, binding stops at the first absent id and throws
 * NullPointerException naming that resource, so a finished instance never holds a null view.
 * Callers can either inflate fresh views or pass an already inflated root straight to bind.
 */
package com.talvario.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talvario.commonview.FitImmersiveLayout;
import com.talvario.valrinor.R;

public final class LayoutAccountLoginBinding implements ViewBinding {
  /**
   * The root of the bound tree is private and reached only through getRoot, which returns it as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnSendSignIn;

  @NonNull
  public final AppCompatEditText editTextPasswordSignIn;

  @NonNull
  public final AppCompatEditText editTextUserNameSignIn;

  @NonNull
  public final AppCompatTextView errorHint;

  @NonNull
  public final FitImmersiveLayout fflTop;

  @NonNull
  public final AppCompatImageView hsLoginBtnClear;

  @NonNull
  public final AppCompatImageView hsLoginPwdBtnVisibility;

  @NonNull
  public final RelativeLayout loginArea;

  @NonNull
  public final AppCompatImageView portalBtnBack;

  @NonNull
  public final AppCompatTextView register;

  @NonNull
  public final AppCompatTextView textViewForgot;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private LayoutAccountLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnSendSignIn, @NonNull AppCompatEditText editTextPasswordSignIn,
      @NonNull AppCompatEditText editTextUserNameSignIn, @NonNull AppCompatTextView errorHint,
      @NonNull FitImmersiveLayout fflTop, @NonNull AppCompatImageView hsLoginBtnClear,
      @NonNull AppCompatImageView hsLoginPwdBtnVisibility, @NonNull RelativeLayout loginArea,
      @NonNull AppCompatImageView portalBtnBack, @NonNull AppCompatTextView register,
      @NonNull AppCompatTextView textViewForgot) {
    this.rootView = rootView;
    this.btnSendSignIn = btnSendSignIn;
    this.editTextPasswordSignIn = editTextPasswordSignIn;
    this.editTextUserNameSignIn = editTextUserNameSignIn;
    this.errorHint = errorHint;
    this.fflTop = fflTop;
    this.hsLoginBtnClear = hsLoginBtnClear;
    this.hsLoginPwdBtnVisibility = hsLoginPwdBtnVisibility;
    this.loginArea = loginArea;
    this.portalBtnBack = portalBtnBack;
    this.register = register;
    this.textViewForgot = textViewForgot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here, so the call returns the layout's own root rather than the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_account_login, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent, this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Success returns from inside this block. Each break leaves the block early and falls to the
    // throw below, with id still holding the lookup that failed.
    missingId: {
      // id is set before each lookup so the error names the right view. For example, if only
      // errorHint is absent, the first three lookups pass, id becomes R.id.error_hint, and that id
      // is reported.
      id = R.id.btnSendSignIn;
      AppCompatTextView btnSendSignIn = rootView.findViewById(id);
      if (btnSendSignIn == null) {
        break missingId;
      }

      id = R.id.editTextPasswordSignIn;
      AppCompatEditText editTextPasswordSignIn = rootView.findViewById(id);
      if (editTextPasswordSignIn == null) {
        break missingId;
      }

      id = R.id.editTextUserNameSignIn;
      AppCompatEditText editTextUserNameSignIn = rootView.findViewById(id);
      if (editTextUserNameSignIn == null) {
        break missingId;
      }

      id = R.id.error_hint;
      AppCompatTextView errorHint = rootView.findViewById(id);
      if (errorHint == null) {
        break missingId;
      }

      id = R.id.ffl_top;
      FitImmersiveLayout fflTop = rootView.findViewById(id);
      if (fflTop == null) {
        break missingId;
      }

      id = R.id.hs_login_btn_clear;
      AppCompatImageView hsLoginBtnClear = rootView.findViewById(id);
      if (hsLoginBtnClear == null) {
        break missingId;
      }

      id = R.id.hs_login_pwd_btn_visibility;
      AppCompatImageView hsLoginPwdBtnVisibility = rootView.findViewById(id);
      if (hsLoginPwdBtnVisibility == null) {
        break missingId;
      }

      id = R.id.login_area;
      RelativeLayout loginArea = rootView.findViewById(id);
      if (loginArea == null) {
        break missingId;
      }

      id = R.id.portal_btn_back;
      AppCompatImageView portalBtnBack = rootView.findViewById(id);
      if (portalBtnBack == null) {
        break missingId;
      }

      id = R.id.register;
      AppCompatTextView register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.textViewForgot;
      AppCompatTextView textViewForgot = rootView.findViewById(id);
      if (textViewForgot == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new LayoutAccountLoginBinding((LinearLayout) rootView, btnSendSignIn,
          editTextPasswordSignIn, editTextUserNameSignIn, errorHint, fflTop, hsLoginBtnClear,
          hsLoginPwdBtnVisibility, loginArea, portalBtnBack, register, textViewForgot);
    }
    // Only the first missing view in lookup order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
