/*
 * Gives typed access to a list item layout whose root is an HSSquareContainer, holding three image
 * views found by id in final fields. Each inflate overload builds the view and hands it to bind.
 * bind fails with a NullPointerException naming the first absent id, or with a ClassCastException
 * when a view or the root has a different class.
 */
package com.valrinor.hsmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.widget.HSSquareContainer;
import com.valrinor.hsmodel.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class ItemModelListModelItemBinding implements ViewBinding {
  @NonNull
  private final HSSquareContainer rootView;

  @NonNull
  public final AppCompatImageView icCollect;

  @NonNull
  public final TUrlImageView ivModelItemImage;

  @NonNull
  public final AppCompatImageView ivModelItemPayment;

  /**
   * Private, so every instance comes from bind, which has checked that each argument is non-null.
   */
  private ItemModelListModelItemBinding(@NonNull HSSquareContainer rootView,
      @NonNull AppCompatImageView icCollect, @NonNull TUrlImageView ivModelItemImage,
      @NonNull AppCompatImageView ivModelItemPayment) {
    this.rootView = rootView;
    this.icCollect = icCollect;
    this.ivModelItemImage = ivModelItemImage;
    this.ivModelItemPayment = ivModelItemPayment;
  }

  @Override
  @NonNull
  public HSSquareContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelListModelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelListModelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can supply layout params. Attaching happens separately, so bind
    // receives the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_model_list_model_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelListModelItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.icCollect;
      AppCompatImageView icCollect = rootView.findViewById(id);
      if (icCollect == null) {
        break missingId;
      }

      id = R.id.ivModelItemImage;
      // Unlike the other two views, which only need to be AppCompatImageView, this id must resolve
      // to a TUrlImageView or the assignment throws ClassCastException.
      TUrlImageView ivModelItemImage = rootView.findViewById(id);
      if (ivModelItemImage == null) {
        break missingId;
      }

      id = R.id.ivModelItemPayment;
      AppCompatImageView ivModelItemPayment = rootView.findViewById(id);
      if (ivModelItemPayment == null) {
        break missingId;
      }

      // The cast requires rootView itself to be the HSSquareContainer root, so passing an inner
      // view of the item fails.
      return new ItemModelListModelItemBinding((HSSquareContainer) rootView, icCollect,
          ivModelItemImage, ivModelItemPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
