/*
 * Binds the account-manager layout, a LinearLayout root with two required children, into a holder
 * whose fields are filled by bind. Both inflate overloads inflate the layout detached and pass the
 * root through bind, which throws if either ID is missing.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;

public final class ActivityAccountManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout itemUnRegister;

  @NonNull
  public final AppCompatImageView ivClose;

  private ActivityAccountManagerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout itemUnRegister, @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.itemUnRegister = itemUnRegister;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view stays the layout root, which bind needs. Attaching
    // happens through addView only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_account_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run itemUnRegister, then ivClose. id is left at the ID of the first view not found,
    // and the error path below resolves it to its resource name.
    missingId: {
      id = R.id.itemUnRegister;
      FrameLayout itemUnRegister = rootView.findViewById(id);
      if (itemUnRegister == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityAccountManagerBinding((LinearLayout) rootView, itemUnRegister, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
