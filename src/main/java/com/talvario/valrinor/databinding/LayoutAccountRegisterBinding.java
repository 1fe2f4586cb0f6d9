/*
 * Binds the registration screen layout to typed fields: twenty required child views plus a
 * FrameLayout root that is exposed only through getRoot. Both inflate overloads end in bind. bind
 * checks each child id in a fixed order and calls the private constructor only after all twenty
 * are found. Otherwise it throws NullPointerException naming the first id it could not find, so
 * every public field of a built instance is non-null. Some field names here, such as
 * editTextUserNameSignIn and hsLoginBtnClear, match those in the login binding. Each binding
 * searches only beneath its own root, so the two never pick up each other's views.
 */
package com.talvario.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class LayoutAccountRegisterBinding implements ViewBinding {
  /**
   * The root of the bound tree is private and returned as FrameLayout by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final AppCompatEditText editTextFirstName;

  @NonNull
  public final AppCompatEditText editTextLastName;

  @NonNull
  public final AppCompatEditText editTextMgmCode;

  /**
   * Looked up by an id name that also appears in the login layout. Only the subtree under this
   * binding's root is searched, so this field always refers to the view inside the registration
   * layout.
   */
  @NonNull
  public final AppCompatEditText editTextPasswordSignIn;

  @NonNull
  public final AppCompatEditText editTextUserNameSignIn;

  @NonNull
  public final AppCompatTextView errorEmail;

  @NonNull
  public final AppCompatTextView errorHintPwd;

  @NonNull
  public final FitImmersiveLayout fflTop;

  @NonNull
  public final AppCompatImageView hsFnBtnClear;

  @NonNull
  public final AppCompatImageView hsLnBtnClear;

  @NonNull
  public final AppCompatImageView hsLoginBtnClear;

  @NonNull
  public final AppCompatImageView hsLoginPwdBtnVisibility;

  @NonNull
  public final AppCompatImageView hsMgmBtnClear;

  @NonNull
  public final LoadingView loadingview;

  @NonNull
  public final AppCompatImageView portalBtnBack;

  @NonNull
  public final RelativeLayout registerArea;

  @NonNull
  public final AppCompatTextView registerProtocal;

  @NonNull
  public final AppCompatTextView signIn;

  @NonNull
  public final AppCompatTextView tvErrorMgmCode;

  /**
   * Private, so instances exist only through bind, after each of the twenty lookups has returned a
   * non-null view.
   */
  private LayoutAccountRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnRegister, @NonNull AppCompatEditText editTextFirstName,
      @NonNull AppCompatEditText editTextLastName, @NonNull AppCompatEditText editTextMgmCode,
      @NonNull AppCompatEditText editTextPasswordSignIn,
      @NonNull AppCompatEditText editTextUserNameSignIn, @NonNull AppCompatTextView errorEmail,
      @NonNull AppCompatTextView errorHintPwd, @NonNull FitImmersiveLayout fflTop,
      @NonNull AppCompatImageView hsFnBtnClear, @NonNull AppCompatImageView hsLnBtnClear,
      @NonNull AppCompatImageView hsLoginBtnClear, @NonNull AppCompatImageView hsLoginPwdBtnVisibility,
      @NonNull AppCompatImageView hsMgmBtnClear, @NonNull LoadingView loadingview,
      @NonNull AppCompatImageView portalBtnBack, @NonNull RelativeLayout registerArea,
      @NonNull AppCompatTextView registerProtocal, @NonNull AppCompatTextView signIn,
      @NonNull AppCompatTextView tvErrorMgmCode) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextMgmCode = editTextMgmCode;
    this.editTextPasswordSignIn = editTextPasswordSignIn;
    this.editTextUserNameSignIn = editTextUserNameSignIn;
    this.errorEmail = errorEmail;
    this.errorHintPwd = errorHintPwd;
    this.fflTop = fflTop;
    this.hsFnBtnClear = hsFnBtnClear;
    this.hsLnBtnClear = hsLnBtnClear;
    this.hsLoginBtnClear = hsLoginBtnClear;
    this.hsLoginPwdBtnVisibility = hsLoginPwdBtnVisibility;
    this.hsMgmBtnClear = hsMgmBtnClear;
    this.loadingview = loadingview;
    this.portalBtnBack = portalBtnBack;
    this.registerArea = registerArea;
    this.registerProtocal = registerProtocal;
    this.signIn = signIn;
    this.tvErrorMgmCode = tvErrorMgmCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which is what bind needs.
    // Adding it to the parent afterwards gives the same placement as attaching during inflation.
    View root = inflater.inflate(R.layout.layout_account_register, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block splits success from failure. Reaching the return inside it builds the
    // binding, while any break jumps past it to the error path with id naming the failed lookup.
    missingId: {
      id = R.id.btnRegister;
      // findViewById is generic. A view with this id but an incompatible class fails with
      // ClassCastException at this assignment, not at a later use of the field.
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.editTextFirstName;
      AppCompatEditText editTextFirstName = rootView.findViewById(id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.editTextLastName;
      AppCompatEditText editTextLastName = rootView.findViewById(id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.editTextMgmCode;
      AppCompatEditText editTextMgmCode = rootView.findViewById(id);
      if (editTextMgmCode == null) {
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

      id = R.id.error_email;
      AppCompatTextView errorEmail = rootView.findViewById(id);
      if (errorEmail == null) {
        break missingId;
      }

      id = R.id.error_hint_pwd;
      AppCompatTextView errorHintPwd = rootView.findViewById(id);
      if (errorHintPwd == null) {
        break missingId;
      }

      id = R.id.ffl_top;
      FitImmersiveLayout fflTop = rootView.findViewById(id);
      if (fflTop == null) {
        break missingId;
      }

      id = R.id.hs_fn_btn_clear;
      AppCompatImageView hsFnBtnClear = rootView.findViewById(id);
      if (hsFnBtnClear == null) {
        break missingId;
      }

      id = R.id.hs_ln_btn_clear;
      AppCompatImageView hsLnBtnClear = rootView.findViewById(id);
      if (hsLnBtnClear == null) {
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

      id = R.id.hs_mgm_btn_clear;
      AppCompatImageView hsMgmBtnClear = rootView.findViewById(id);
      if (hsMgmBtnClear == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported. If both loadingview and sign_in were
      // absent, only loadingview would appear in the error.
      id = R.id.loadingview;
      LoadingView loadingview = rootView.findViewById(id);
      if (loadingview == null) {
        break missingId;
      }

      id = R.id.portal_btn_back;
      AppCompatImageView portalBtnBack = rootView.findViewById(id);
      if (portalBtnBack == null) {
        break missingId;
      }

      id = R.id.register_area;
      RelativeLayout registerArea = rootView.findViewById(id);
      if (registerArea == null) {
        break missingId;
      }

      id = R.id.register_protocal;
      AppCompatTextView registerProtocal = rootView.findViewById(id);
      if (registerProtocal == null) {
        break missingId;
      }

      id = R.id.sign_in;
      AppCompatTextView signIn = rootView.findViewById(id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.tvErrorMgmCode;
      AppCompatTextView tvErrorMgmCode = rootView.findViewById(id);
      if (tvErrorMgmCode == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout. A root of another type passes every
      // lookup and then fails here with ClassCastException.
      return new LayoutAccountRegisterBinding((FrameLayout) rootView, btnRegister,
          editTextFirstName, editTextLastName, editTextMgmCode, editTextPasswordSignIn,
          editTextUserNameSignIn, errorEmail, errorHintPwd, fflTop, hsFnBtnClear, hsLnBtnClear,
          hsLoginBtnClear, hsLoginPwdBtnVisibility, hsMgmBtnClear, loadingview, portalBtnBack,
          registerArea, registerProtocal, signIn, tvErrorMgmCode);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. If only sign_in
    // is absent, the first eighteen lookups pass and the message ends with that name for sign_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
