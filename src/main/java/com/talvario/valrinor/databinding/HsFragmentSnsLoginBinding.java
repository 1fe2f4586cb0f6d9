/*
 * Gives typed access to the SNS login layout: a LinearLayout root, three image buttons and an
 * email text view. inflate creates the views and hands the root to bind. bind checks the facebook,
 * google, twitter and email ids in that order, and returns a binding only when all four are found;
 * otherwise it throws with the first missing name.
 */
package com.talvario.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.talvario.valrinor.R;

/**
 * Binds hs_fragment_sns_login.
 */
public final class HsFragmentSnsLoginBinding implements ViewBinding {
  /**
   * This field is private; it is exposed only through getRoot, which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView loginBtnFacebook;

  @NonNull
  public final AppCompatImageView loginBtnGoogle;

  @NonNull
  public final AppCompatImageView loginBtnTwitter;

  @NonNull
  public final AppCompatTextView loginWithEmail;

  private HsFragmentSnsLoginBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView loginBtnFacebook, @NonNull AppCompatImageView loginBtnGoogle, @NonNull AppCompatImageView loginBtnTwitter, @NonNull AppCompatTextView loginWithEmail) {
    this.rootView = rootView;
    this.loginBtnFacebook = loginBtnFacebook;
    this.loginBtnGoogle = loginBtnGoogle;
    this.loginBtnTwitter = loginBtnTwitter;
    this.loginWithEmail = loginWithEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsFragmentSnsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsFragmentSnsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hs_fragment_sns_login, parent, false);
    // The root is added only after inflating with attach false, so bind always receives the
    // layout's own root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsFragmentSnsLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports that view's id.
    int id;
    missingId: {
      id = R.id.login_btn_facebook;
      AppCompatImageView loginBtnFacebook = rootView.findViewById(id);
      if (loginBtnFacebook == null) {
        break missingId;
      }

      id = R.id.login_btn_google;
      AppCompatImageView loginBtnGoogle = rootView.findViewById(id);
      if (loginBtnGoogle == null) {
        break missingId;
      }

      id = R.id.login_btn_twitter;
      AppCompatImageView loginBtnTwitter = rootView.findViewById(id);
      if (loginBtnTwitter == null) {
        break missingId;
      }

      id = R.id.login_with_email;
      AppCompatTextView loginWithEmail = rootView.findViewById(id);
      if (loginWithEmail == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException when the layout's root is not a LinearLayout,
      // a failure separate from the missing-id path.
      return new HsFragmentSnsLoginBinding((LinearLayout) rootView, loginBtnFacebook, loginBtnGoogle, loginBtnTwitter, loginWithEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, never as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
