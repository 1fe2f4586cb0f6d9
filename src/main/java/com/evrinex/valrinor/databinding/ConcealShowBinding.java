/*
 * Binds the conceal_show layout, whose root is itself the single ImageView, so no child lookup is
 * done: the root is cast and exposed both through getRoot and as btnShow.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;

public final class ConcealShowBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView btnShow;

  private ConcealShowBinding(@NonNull ImageView rootView, @NonNull ImageView btnShow) {
    this.rootView = rootView;
    this.btnShow = btnShow;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConcealShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConcealShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conceal_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConcealShowBinding bind(@NonNull View rootView) {
    // This explicit check runs despite @NonNull, so a null argument fails with the message
    // rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btnShow and rootView are the same object; a root that is not an ImageView throws
    // ClassCastException here.
    ImageView btnShow = (ImageView) rootView;

    return new ConcealShowBinding((ImageView) rootView, btnShow);
  }
}
