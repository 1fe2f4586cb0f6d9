/*
 * Binds a model grid item from model_layout_model_item with three children under a
 * ConstraintLayout root: icCollect, a TUrlImageView image and ivModelItemPayment. It has the same
 * children as the editable item binding, minus the checkbox. Both inflate paths end in bind, which
 * returns a binding only once every child is found.
 */
package com.valrinor.hsmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsmodel.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class ModelLayoutModelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icCollect;

  @NonNull
  public final TUrlImageView image;

  @NonNull
  public final AppCompatImageView ivModelItemPayment;

  private ModelLayoutModelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icCollect, @NonNull TUrlImageView image,
      @NonNull AppCompatImageView ivModelItemPayment) {
    this.rootView = rootView;
    this.icCollect = icCollect;
    this.image = image;
    this.ivModelItemPayment = ivModelItemPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelLayoutModelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's XML layout parameters are dropped and the root
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelLayoutModelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.model_layout_model_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelLayoutModelItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the identifier of the lookup in progress. A missing ivModelItemPayment
    // breaks after icCollect and image succeed, leaving id at R.id.ivModelItemPayment for the
    // message below.
    missingId: {
      id = R.id.icCollect;
      AppCompatImageView icCollect = rootView.findViewById(id);
      if (icCollect == null) {
        break missingId;
      }

      id = R.id.image;
      TUrlImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivModelItemPayment;
      AppCompatImageView ivModelItemPayment = rootView.findViewById(id);
      if (ivModelItemPayment == null) {
        break missingId;
      }

      // Construction happens only inside the labelled block after the last null check, so a partly
      // filled binding is never returned.
      return new ModelLayoutModelItemBinding((ConstraintLayout) rootView, icCollect, image,
          ivModelItemPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
