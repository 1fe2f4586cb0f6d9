/*
 * Binds a board item layout holding three TUrlImageView slots (image0 through image2), an
 * ImageView imagePrivate, and the tvCount and tvName texts, all under a ConstraintLayout root.
 * Both inflate overloads produce layout_my_model_board_item and delegate to bind. Inflated and
 * pre-existing views therefore pass the same six presence checks.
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

public final class LayoutMyModelBoardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TUrlImageView image0;

  @NonNull
  public final TUrlImageView image1;

  @NonNull
  public final TUrlImageView image2;

  @NonNull
  public final ImageView imagePrivate;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private LayoutMyModelBoardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TUrlImageView image0, @NonNull TUrlImageView image1,
      @NonNull TUrlImageView image2, @NonNull ImageView imagePrivate, @NonNull TextView tvCount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.image0 = image0;
    this.image1 = image1;
    this.image2 = image2;
    this.imagePrivate = imagePrivate;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyModelBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: it passes a null parent and no attach, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyModelBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_model_board_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyModelBoardItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image0, image1, image2, imagePrivate, tvCount, tvName, stopping at the first
    // null. Example: a layout with image0 and image1 but no image2 breaks with id equal to
    // R.id.image2, and the last three views are never searched.
    missingId: {
      id = R.id.image0;
      TUrlImageView image0 = rootView.findViewById(id);
      if (image0 == null) {
        break missingId;
      }

      id = R.id.image1;
      TUrlImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      TUrlImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imagePrivate;
      ImageView imagePrivate = rootView.findViewById(id);
      if (imagePrivate == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, so no public field of the binding can be null.
      return new LayoutMyModelBoardItemBinding((ConstraintLayout) rootView, image0, image1, image2,
          imagePrivate, tvCount, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resolved resource name, such as the image2 entry in the
    // case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
