/*
 * Holds typed references to the views of the dialog_start_with_empty_room layout, so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind, which casts the root
 * and finds five child views by ID. It builds the instance only when all of them exist, and
 * otherwise throws with the name of the first missing ID. The fields are final and are set once in
 * the private constructor.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.taobao.uikit.feature.view.TLinearLayout;

public final class DialogStartWithEmptyRoomBinding implements ViewBinding {
  @NonNull
  private final TLinearLayout rootView;

  /**
   * This is the same object as the root returned by getRoot, because bind casts the root into this
   * field instead of searching for a child.
   */
  @NonNull
  public final TLinearLayout content;

  @NonNull
  public final TUrlImageView imgEmpty;

  @NonNull
  public final AppCompatImageView imgPay;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvEmptyRoomName;

  @NonNull
  public final AppCompatTextView tvStartDesign;

  private DialogStartWithEmptyRoomBinding(@NonNull TLinearLayout rootView,
      @NonNull TLinearLayout content, @NonNull TUrlImageView imgEmpty,
      @NonNull AppCompatImageView imgPay, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvEmptyRoomName, @NonNull AppCompatTextView tvStartDesign) {
    this.rootView = rootView;
    this.content = content;
    this.imgEmpty = imgEmpty;
    this.imgPay = imgPay;
    this.ivClose = ivClose;
    this.tvEmptyRoomName = tvEmptyRoomName;
    this.tvStartDesign = tvStartDesign;
  }

  @Override
  @NonNull
  public TLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartWithEmptyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartWithEmptyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the view detached and then adds it manually, so the parent still supplies layout
    // params; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_start_with_empty_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartWithEmptyRoomBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a TLinearLayout fails with
    // ClassCastException rather than with the missing-ID error.
    TLinearLayout content = (TLinearLayout) rootView;

    int id;
    // Each step stores its ID in id before searching the root's subtree, so a break leaves id
    // holding the ID that failed. If imgPay and ivClose are both absent, the message names imgPay.
    missingId: {
      id = R.id.imgEmpty;
      TUrlImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.imgPay;
      AppCompatImageView imgPay = rootView.findViewById(id);
      if (imgPay == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvEmptyRoomName;
      AppCompatTextView tvEmptyRoomName = rootView.findViewById(id);
      if (tvEmptyRoomName == null) {
        break missingId;
      }

      id = R.id.tvStartDesign;
      AppCompatTextView tvStartDesign = rootView.findViewById(id);
      if (tvStartDesign == null) {
        break missingId;
      }

      return new DialogStartWithEmptyRoomBinding((TLinearLayout) rootView, content, imgEmpty,
          imgPay, ivClose, tvEmptyRoomName, tvStartDesign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
