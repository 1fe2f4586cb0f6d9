/*
 * Binds a board item built from model_layout_board_item: a TUrlImageView image, an ImageView
 * imageAdd and a tvName text inside a ConstraintLayout root. inflate builds the view, and bind
 * checks the three children in that order. bind returns a binding of public final references or
 * throws on the first missing child.
 */
package com.valrinor.hsmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsmodel.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class ModelLayoutBoardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TUrlImageView image;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final TextView tvName;

  private ModelLayoutBoardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TUrlImageView image, @NonNull ImageView imageAdd, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.image = image;
    this.imageAdd = imageAdd;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelLayoutBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelLayoutBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.model_layout_board_item, parent, false);
    // The inflater never attaches; the view is added here instead, so a true flag with a null
    // parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelLayoutBoardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image is looked up first. A root lacking both image and tvName reports image, because the
      // search stops at the first miss.
      id = R.id.image;
      TUrlImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageAdd;
      ImageView imageAdd = rootView.findViewById(id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new ModelLayoutBoardItemBinding((ConstraintLayout) rootView, image, imageAdd, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
