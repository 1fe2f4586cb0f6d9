/*
 * Binds the empty-result layout with a reset text. Either inflate overload builds
 * layout_empty_reset_filter and hands the root to bind. bind finds the image and two text views
 * and keeps them as public fields, beside the root that getRoot returns.
 */
package com.valrinor.hsmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsmodel.R;

public final class LayoutEmptyResetFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvReset;

  private LayoutEmptyResetFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView img, @NonNull TextView text, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.img = img;
    this.text = text;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyResetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyResetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still applies the parent's layout parameters to
    // the root. Attaching happens below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_reset_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyResetFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a null result it still names the missing view. If text
    // is absent, the break leaves id at R.id.text and tvReset is never looked up.
    missingId: {
      id = R.id.img;
      AppCompatImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      return new LayoutEmptyResetFilterBinding((ConstraintLayout) rootView, img, text, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
