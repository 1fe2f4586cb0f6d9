/*
 * Binds a model collection card from model_layouyt_model_collection, under a ConstraintLayout
 * root. Its children are a TUrlImageView cover, an ImageView imgVip, tvCount and tvName texts, and
 * an AppCompatTextView tag. Either inflate overload produces the root and calls bind, which checks
 * the five children in order. bind either returns a binding holding them as public fields or
 * throws, naming the first missing id.
 */
package com.valrinor.hsmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsmodel.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class ModelLayouytModelCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TUrlImageView imgCover;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * tvTag is found through R.id.tv_tag, not an id named tvTag. Renaming the layout id therefore
   * means updating the lookup in bind as well.
   */
  @NonNull
  public final AppCompatTextView tvTag;

  private ModelLayouytModelCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TUrlImageView imgCover, @NonNull ImageView imgVip, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgVip = imgVip;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelLayouytModelCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelLayouytModelCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root. Had the inflater attached it, the
    // returned view would be parent, and bind would search the wrong root.
    View root = inflater.inflate(R.layout.model_layouyt_model_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelLayouytModelCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgCover;
      TUrlImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgVip;
      ImageView imgVip = rootView.findViewById(id);
      if (imgVip == null) {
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

      // Last check: a card lacking only tv_tag fails here after four successful lookups, and the
      // message reports tv_tag.
      id = R.id.tv_tag;
      AppCompatTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new ModelLayouytModelCollectionBinding((ConstraintLayout) rootView, imgCover, imgVip,
          tvCount, tvName, tvTag);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
