/*
 * Binds the dialog_model_detail layout: a ConstraintLayout root with three ImageViews (close,
 * imgCollected, imgLogo), a TUrlImageView held as image, and two TextViews, tvName and vipBtn.
 * inflate builds the tree and passes it to bind. bind looks up the six ids in order and either
 * returns a binding holding all six views or throws naming the first id with no view.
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

public final class DialogModelDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TUrlImageView image;

  @NonNull
  public final ImageView imgCollected;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvName;

  /**
   * Typed TextView, so the lookup accepts any TextView subclass, a Button included.
   */
  @NonNull
  public final TextView vipBtn;

  private DialogModelDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TUrlImageView image, @NonNull ImageView imgCollected, @NonNull ImageView imgLogo,
      @NonNull TextView tvName, @NonNull TextView vipBtn) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
    this.imgCollected = imgCollected;
    this.imgLogo = imgLogo;
    this.tvName = tvName;
    this.vipBtn = vipBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Children are not checked yet; bind verifies each required one after the optional addView. A
    // null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.dialog_model_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModelDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      // The cast to TUrlImageView happens on assignment. A view of another class under this id
      // throws ClassCastException, not the missing-id error.
      TUrlImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgCollected;
      ImageView imgCollected = rootView.findViewById(id);
      if (imgCollected == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vipBtn;
      TextView vipBtn = rootView.findViewById(id);
      if (vipBtn == null) {
        break missingId;
      }

      // All six lookups returned views. The root cast requires the layout root to be a
      // ConstraintLayout.
      return new DialogModelDetailBinding((ConstraintLayout) rootView, close, image, imgCollected,
          imgLogo, tvName, vipBtn);
    }
    // Example: if close and image exist but imgCollected does not, the third check breaks out with
    // id equal to R.id.imgCollected, and that resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
