/*
 * Binds a LinearLayout-rooted layout resource to typed fields. Either inflate overload builds the
 * tree from R.layout.layout_forget_pwd and passes it to bind, which looks up seven child views by
 * id and throws if any is absent. Views inflated elsewhere can be wrapped by calling bind
 * directly. The binding only keeps references to the views and holds no other state.
 */
package com.talvario.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talvario.valrinor.R;

public final class LayoutForgetPwdBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnPositive;

  @NonNull
  public final AppCompatEditText editTextEmail;

  @NonNull
  public final AppCompatImageView hsBtnClear;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnCancel,
      @NonNull AppCompatTextView btnPositive, @NonNull AppCompatEditText editTextEmail,
      @NonNull AppCompatImageView hsBtnClear, @NonNull View line,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPositive = btnPositive;
    this.editTextEmail = editTextEmail;
    this.hsBtnClear = hsBtnClear;
    this.line = line;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here: the view is inflated detached (parent still supplies
    // layout params) and then added by hand, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForgetPwdBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports that view's id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // findViewById searches rootView and all its descendants and returns null when no view has
      // the id; its generic result is cast to the declared type, so a view of another class with
      // this id fails with ClassCastException.
      AppCompatTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      AppCompatTextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      AppCompatEditText editTextEmail = rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.hs_btn_clear;
      AppCompatImageView hsBtnClear = rootView.findViewById(id);
      if (hsBtnClear == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups succeed, so a root of another
      // class throws ClassCastException instead of the missing-view error.
      return new LayoutForgetPwdBinding((LinearLayout) rootView, btnCancel, btnPositive,
          editTextEmail, hsBtnClear, line, tvContent, tvTitle);
    }
    // id still holds the id of the lookup that failed; getResourceName expands it to the
    // package:type/entry form, so a missing tv_title produces a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
