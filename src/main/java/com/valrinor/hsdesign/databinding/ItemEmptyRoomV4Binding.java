/*
 * Binds the fourth empty-room item layout, whose root is a RelativeLayout, to five required
 * children: an image, a LinearLayout and three text views. inflate creates the hierarchy and
 * passes its root to bind. bind is the single place where children are resolved and checked. A
 * binding exists only if every child was found. Otherwise the caller gets a NullPointerException
 * naming the first missing ID in lookup order.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class ItemEmptyRoomV4Binding implements ViewBinding {
  /**
   * Returned by getRoot; typed as RelativeLayout to match the layout's root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TUrlImageView ivEmptyRoomImage;

  @NonNull
  public final LinearLayout llSupportPaint;

  @NonNull
  public final AppCompatTextView tvEmptyRoomDesign;

  @NonNull
  public final AppCompatTextView tvNew;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemEmptyRoomV4Binding(@NonNull RelativeLayout rootView,
      @NonNull TUrlImageView ivEmptyRoomImage, @NonNull LinearLayout llSupportPaint,
      @NonNull AppCompatTextView tvEmptyRoomDesign, @NonNull AppCompatTextView tvNew,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivEmptyRoomImage = ivEmptyRoomImage;
    this.llSupportPaint = llSupportPaint;
    this.tvEmptyRoomDesign = tvEmptyRoomDesign;
    this.tvNew = tvNew;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyRoomV4Binding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyRoomV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the item's root, which bind requires, while a
    // given parent still provides layout params.
    View root = inflater.inflate(R.layout.item_empty_room_v4, parent, false);
    if (attachToParent) {
      // Here parent must be non-null, because attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyRoomV4Binding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path knows which ID failed.
    int id;
    missingId: {
      id = R.id.ivEmptyRoomImage;
      TUrlImageView ivEmptyRoomImage = (TUrlImageView) rootView.findViewById(id);
      if (ivEmptyRoomImage == null) {
        break missingId;
      }

      id = R.id.llSupportPaint;
      // llSupportPaint is resolved as a LinearLayout; a view of another type under this ID makes
      // the cast throw.
      LinearLayout llSupportPaint = (LinearLayout) rootView.findViewById(id);
      if (llSupportPaint == null) {
        break missingId;
      }

      id = R.id.tvEmptyRoomDesign;
      AppCompatTextView tvEmptyRoomDesign = (AppCompatTextView) rootView.findViewById(id);
      if (tvEmptyRoomDesign == null) {
        break missingId;
      }

      id = R.id.tvNew;
      AppCompatTextView tvNew = (AppCompatTextView) rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast requires a RelativeLayout.
      return new ItemEmptyRoomV4Binding((RelativeLayout) rootView, ivEmptyRoomImage, llSupportPaint,
          tvEmptyRoomDesign, tvNew, tvTitle);
    }
    // If ivEmptyRoomImage and llSupportPaint resolve but tvEmptyRoomDesign does not, the message
    // names tvEmptyRoomDesign and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
