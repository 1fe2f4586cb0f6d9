/*
 * Binds the hs_dialog_force_update layout: a FrameLayout root, exposed both through getRoot and as
 * root, and a TextView named update. bind casts the root, looks up update by id, and returns the
 * binding or throws NullPointerException naming the missing id.
 */
package com.allemex.businessimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.R;

public final class HsDialogForceUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, assigned from a cast in bind rather than a lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView update;

  private HsDialogForceUpdateBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull TextView update) {
    this.rootView = rootView;
    this.root = root;
    this.update = update;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsDialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsDialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is added to parent after inflation, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.hs_dialog_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsDialogForceUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id is set; a root of another type throws ClassCastException here.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.update;
      TextView update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      return new HsDialogForceUpdateBinding((FrameLayout) rootView, root, update);
    }
    // Reached only after the update lookup fails; id then holds R.id.update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
