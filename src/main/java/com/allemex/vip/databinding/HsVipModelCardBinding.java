/*
 * Gives typed access to the hs_vip_model_card layout: a ConstraintLayout root with an image, a
 * RecyclerView and three text views. Both inflate overloads create the tree from that layout and
 * delegate to bind. bind looks up the five children by id and constructs the binding only when all
 * are present, throwing otherwise. Callers read the public fields to fill the card and use getRoot
 * to place it.
 */
package com.allemex.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allemex.vip.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class HsVipModelCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TUrlImageView imgModelCover;

  @NonNull
  public final RecyclerView modelList;

  @NonNull
  public final AppCompatTextView tvModelCount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTag;

  private HsVipModelCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TUrlImageView imgModelCover, @NonNull RecyclerView modelList,
      @NonNull AppCompatTextView tvModelCount, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.imgModelCover = imgModelCover;
    this.modelList = modelList;
    this.tvModelCount = tvModelCount;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsVipModelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsVipModelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card's own root, which bind requires; when
    // attachToParent is true the card is added to parent right after.
    View root = inflater.inflate(R.layout.hs_vip_model_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsVipModelCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // If, say, img_model_cover and modelList exist but tv_model_count does not, the block exits at
    // that third check and the message names tv_model_count.
    missingId: {
      // Layout ids here use underscores while the fields use camelCase; the pairing is fixed by
      // these assignments, so renaming an id in the layout means changing the matching R.id
      // reference here.
      id = R.id.img_model_cover;
      TUrlImageView imgModelCover = (TUrlImageView) rootView.findViewById(id);
      if (imgModelCover == null) {
        break missingId;
      }

      id = R.id.modelList;
      RecyclerView modelList = (RecyclerView) rootView.findViewById(id);
      if (modelList == null) {
        break missingId;
      }

      id = R.id.tv_model_count;
      AppCompatTextView tvModelCount = (AppCompatTextView) rootView.findViewById(id);
      if (tvModelCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = (AppCompatTextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind accepts only a tree whose top view is that
      // type.
      return new HsVipModelCardBinding((ConstraintLayout) rootView, imgModelCover, modelList,
          tvModelCount, tvName, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
