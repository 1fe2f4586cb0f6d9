/*
 * Wraps the hs_dialog_confirm layout: a LinearLayout root with title and message texts and cancel
 * and confirm texts, all AppCompatTextView. Callers inflate through either overload, and both end
 * in bind. bind requires all four children, checks them in the order cancel, confirm, message,
 * title, and throws NullPointerException naming the first one it cannot find. The returned binding
 * only holds references and sets no text or listeners.
 */
package com.allemex.businessimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.R;

public final class HsDialogConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirmDialogCancel;

  @NonNull
  public final AppCompatTextView btnConfirmDialogConfirm;

  @NonNull
  public final AppCompatTextView tvConfirmDialogMessage;

  @NonNull
  public final AppCompatTextView tvConfirmDialogTitle;

  private HsDialogConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnConfirmDialogCancel,
      @NonNull AppCompatTextView btnConfirmDialogConfirm,
      @NonNull AppCompatTextView tvConfirmDialogMessage,
      @NonNull AppCompatTextView tvConfirmDialogTitle) {
    this.rootView = rootView;
    this.btnConfirmDialogCancel = btnConfirmDialogCancel;
    this.btnConfirmDialogConfirm = btnConfirmDialogConfirm;
    this.tvConfirmDialogMessage = tvConfirmDialogMessage;
    this.tvConfirmDialogTitle = tvConfirmDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.hs_dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsDialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and goes to the throw below, with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.btnConfirmDialogCancel;
      AppCompatTextView btnConfirmDialogCancel = rootView.findViewById(id);
      if (btnConfirmDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirmDialogConfirm;
      AppCompatTextView btnConfirmDialogConfirm = rootView.findViewById(id);
      if (btnConfirmDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tvConfirmDialogMessage;
      AppCompatTextView tvConfirmDialogMessage = rootView.findViewById(id);
      if (tvConfirmDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvConfirmDialogTitle;
      AppCompatTextView tvConfirmDialogTitle = rootView.findViewById(id);
      if (tvConfirmDialogTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after all four
      // lookups have succeeded.
      return new HsDialogConfirmBinding((LinearLayout) rootView, btnConfirmDialogCancel,
          btnConfirmDialogConfirm, tvConfirmDialogMessage, tvConfirmDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
