/*
 * Gives typed access to a package list item layout with a ConstraintLayout root. It holds one
 * AppCompatImageView, one TUrlImageView, two AppCompatTextViews and one plain View, found by id
 * and kept in final fields. The inflate overloads create the view and pass it to bind. bind checks
 * the five ids in order and either builds the object or throws a NullPointerException naming the
 * first missing id. A child of the wrong class throws ClassCastException at its assignment.
 */
package com.valrinor.hsmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsmodel.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class ItemModelListModelPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCollectionVip;

  @NonNull
  public final TUrlImageView ivModelPackageItemImage;

  @NonNull
  public final AppCompatTextView tvModelPackageItemModelCount;

  @NonNull
  public final AppCompatTextView tvModelPackageItemTitle;

  @NonNull
  public final View vForeground;

  /**
   * The two AppCompatTextView parameters are adjacent. Swapping their order here or in bind would
   * compile, but would put the count view in the title field and the title view in the count
   * field.
   */
  private ItemModelListModelPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCollectionVip, @NonNull TUrlImageView ivModelPackageItemImage,
      @NonNull AppCompatTextView tvModelPackageItemModelCount,
      @NonNull AppCompatTextView tvModelPackageItemTitle, @NonNull View vForeground) {
    this.rootView = rootView;
    this.ivCollectionVip = ivCollectionVip;
    this.ivModelPackageItemImage = ivModelPackageItemImage;
    this.tvModelPackageItemModelCount = tvModelPackageItemModelCount;
    this.tvModelPackageItemTitle = tvModelPackageItemTitle;
    this.vForeground = vForeground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelListModelPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params and stays unattached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelListModelPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root itself; attaching inside inflate would
    // instead return parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.item_model_list_model_package, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelListModelPackageBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.ivCollectionVip;
      AppCompatImageView ivCollectionVip = rootView.findViewById(id);
      if (ivCollectionVip == null) {
        break missingId;
      }

      id = R.id.ivModelPackageItemImage;
      TUrlImageView ivModelPackageItemImage = rootView.findViewById(id);
      if (ivModelPackageItemImage == null) {
        break missingId;
      }

      id = R.id.tvModelPackageItemModelCount;
      AppCompatTextView tvModelPackageItemModelCount = rootView.findViewById(id);
      if (tvModelPackageItemModelCount == null) {
        break missingId;
      }

      id = R.id.tvModelPackageItemTitle;
      AppCompatTextView tvModelPackageItemTitle = rootView.findViewById(id);
      if (tvModelPackageItemTitle == null) {
        break missingId;
      }

      // The layout must define the id v_foreground, not vForeground. The lookup uses the id name,
      // and the field name does not need to match it.
      id = R.id.v_foreground;
      View vForeground = rootView.findViewById(id);
      if (vForeground == null) {
        break missingId;
      }

      // The cast requires rootView itself to be the ConstraintLayout root; any other class throws
      // ClassCastException.
      return new ItemModelListModelPackageBinding((ConstraintLayout) rootView, ivCollectionVip,
          ivModelPackageItemImage, tvModelPackageItemModelCount, tvModelPackageItemTitle,
          vForeground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
