/*
 * Binds the waterfall variant of the empty-room layout, whose root is a ConstraintLayout, to four
 * required child views. Both inflate paths funnel into bind. bind checks the children in
 * declaration order and either returns a fully populated instance or throws a NullPointerException
 * naming the first missing ID.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class HsEmptyRoomWaterfallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TUrlImageView image;

  @NonNull
  public final AppCompatImageView imgPay;

  @NonNull
  public final AppCompatImageView imgSupportPainting;

  @NonNull
  public final AppCompatTextView tvNew;

  private HsEmptyRoomWaterfallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TUrlImageView image, @NonNull AppCompatImageView imgPay,
      @NonNull AppCompatImageView imgSupportPainting, @NonNull AppCompatTextView tvNew) {
    this.rootView = rootView;
    this.image = image;
    this.imgPay = imgPay;
    this.imgSupportPainting = imgSupportPainting;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsEmptyRoomWaterfallBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsEmptyRoomWaterfallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return this layout's root, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.hs_empty_room_waterfall, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsEmptyRoomWaterfallBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below, skipping
    // the constructor call.
    missingId: {
      id = R.id.image;
      TUrlImageView image = (TUrlImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgPay;
      AppCompatImageView imgPay = (AppCompatImageView) rootView.findViewById(id);
      if (imgPay == null) {
        break missingId;
      }

      id = R.id.imgSupportPainting;
      AppCompatImageView imgSupportPainting = (AppCompatImageView) rootView.findViewById(id);
      if (imgSupportPainting == null) {
        break missingId;
      }

      id = R.id.tvNew;
      AppCompatTextView tvNew = (AppCompatTextView) rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so passing a view of another root type fails
      // with ClassCastException even when all children exist.
      return new HsEmptyRoomWaterfallBinding((ConstraintLayout) rootView, image, imgPay,
          imgSupportPainting, tvNew);
    }
    // id is the last value assigned before the break, so if image and imgPay resolve but
    // imgSupportPainting does not, the message names imgSupportPainting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
