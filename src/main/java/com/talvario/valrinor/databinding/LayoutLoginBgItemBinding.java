/*
 * Wraps a single-child layout: inflate builds R.layout.layout_login_bg_item and hands it to bind.
 * bind requires an AppCompatImageView with id iv_item under an HSSquareContainer root and throws
 * NullPointerException naming the id when that view is absent.
 */
package com.talvario.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.widget.HSSquareContainer;
import com.talvario.valrinor.R;

public final class LayoutLoginBgItemBinding implements ViewBinding {
  @NonNull
  private final HSSquareContainer rootView;

  @NonNull
  public final AppCompatImageView ivItem;

  private LayoutLoginBgItemBinding(@NonNull HSSquareContainer rootView,
      @NonNull AppCompatImageView ivItem) {
    this.rootView = rootView;
    this.ivItem = ivItem;
  }

  @Override
  @NonNull
  public HSSquareContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added manually only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_login_bg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginBgItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports that view's id.
    int id;
    missingId: {
      id = R.id.iv_item;
      AppCompatImageView ivItem = rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      // The HSSquareContainer cast comes after the lookup, so a wrong root type surfaces as
      // ClassCastException only once iv_item has been found.
      return new LayoutLoginBgItemBinding((HSSquareContainer) rootView, ivItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
