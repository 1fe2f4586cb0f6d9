/*
 * Gives typed access to the board empty layout: a ConstraintLayout root holding an image and two
 * text views. inflate creates the view tree and calls bind, which looks up all three children by
 * id. bind builds the object only if every child is found, and otherwise throws naming the first
 * missing one.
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

public final class LayoutBoardEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvReset;

  /**
   * Private, so instances only come from bind after all three lookups have succeeded.
   */
  private LayoutBoardEmptyBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutBoardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBoardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached during inflation, so the returned view
    // is this layout's root for bind to search.
    View root = inflater.inflate(R.layout.layout_board_empty, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBoardEmptyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.img;
      AppCompatImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // If text and tvReset are both missing, the break here leaves id as R.id.text, so only text
      // appears in the message.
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

      // rootView must itself be the ConstraintLayout root, or the cast throws ClassCastException.
      return new LayoutBoardEmptyBinding((ConstraintLayout) rootView, img, text, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
