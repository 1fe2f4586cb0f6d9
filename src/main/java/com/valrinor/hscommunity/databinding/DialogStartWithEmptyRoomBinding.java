/*
 * Maps the dialog_start_with_empty_room layout onto typed view fields. Both inflate overloads end
 * in bind, which looks up each child by id and throws on the first one it cannot find. Otherwise
 * bind builds the binding through the private constructor. The root view is also the content
 * field, so getRoot and content return the same object.
 */
package com.valrinor.hscommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hscommunity.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.taobao.uikit.feature.view.TLinearLayout;

public final class DialogStartWithEmptyRoomBinding implements ViewBinding {
  @NonNull
  private final TLinearLayout rootView;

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

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup returned
   * non-null. That is what keeps each NonNull field true.
   */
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
    // With a null parent, the layout params declared on the root in XML are not applied, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartWithEmptyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // left to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_start_with_empty_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartWithEmptyRoomBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // content needs no lookup because it is the root itself. A root of another type fails with
      // ClassCastException here, not with the missing-view error.
      TLinearLayout content = (TLinearLayout) rootView;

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
    // id holds the last id tried, so the message names the first absent view. For example, if
    // imgEmpty is found but imgPay is not, the message ends with the full "package:id/imgPay"
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
