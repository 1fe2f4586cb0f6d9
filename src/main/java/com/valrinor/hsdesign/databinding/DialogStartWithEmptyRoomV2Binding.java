/*
 * Holds typed references to the ten child views of the dialog_start_with_empty_room_v2 layout,
 * plus its root. Either inflate overload ends in bind, which casts the root and looks up each
 * child by ID in a fixed order. It constructs the binding only when every lookup succeeds; the
 * first failure throws a NullPointerException naming that ID. All fields are final and are
 * assigned once by the private constructor, which only bind calls.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.taobao.uikit.feature.view.TLinearLayout;

public final class DialogStartWithEmptyRoomV2Binding implements ViewBinding {
  @NonNull
  private final TLinearLayout rootView;

  /**
   * Aliases the root: bind assigns the cast root here, so content and getRoot() return the same
   * view.
   */
  @NonNull
  public final TLinearLayout content;

  @NonNull
  public final TUrlImageView imgEmpty;

  @NonNull
  public final AppCompatImageView imgPay;

  @NonNull
  public final TUrlImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TUrlImageView ivUserShadow;

  /**
   * Declared as a plain LinearLayout, so the view under llUser may be any LinearLayout subclass; a
   * view of another type there makes the lookup throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final AppCompatTextView tvEmptyRoomName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNew;

  @NonNull
  public final AppCompatTextView tvStartDesign;

  private DialogStartWithEmptyRoomV2Binding(@NonNull TLinearLayout rootView,
      @NonNull TLinearLayout content, @NonNull TUrlImageView imgEmpty,
      @NonNull AppCompatImageView imgPay, @NonNull TUrlImageView ivAvatar,
      @NonNull AppCompatImageView ivClose, @NonNull TUrlImageView ivUserShadow,
      @NonNull LinearLayout llUser, @NonNull AppCompatTextView tvEmptyRoomName,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNew,
      @NonNull AppCompatTextView tvStartDesign) {
    this.rootView = rootView;
    this.content = content;
    this.imgEmpty = imgEmpty;
    this.imgPay = imgPay;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivUserShadow = ivUserShadow;
    this.llUser = llUser;
    this.tvEmptyRoomName = tvEmptyRoomName;
    this.tvName = tvName;
    this.tvNew = tvNew;
    this.tvStartDesign = tvStartDesign;
  }

  @Override
  @NonNull
  public TLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartWithEmptyRoomV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartWithEmptyRoomV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating detached lets it supply layout params. Attaching happens
    // only afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_start_with_empty_room_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartWithEmptyRoomV2Binding bind(@NonNull View rootView) {
    // The cast comes before the lookups, so a wrong root type surfaces as ClassCastException
    // before any ID is checked.
    TLinearLayout content = (TLinearLayout) rootView;

    int id;
    // A break jumps past the return to the throw, with id still set to the lookup that failed. The
    // lookup order decides which ID is reported when several are absent; for example, missing
    // ivAvatar and tvNew yields ivAvatar.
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

      id = R.id.ivAvatar;
      TUrlImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivUserShadow;
      TUrlImageView ivUserShadow = rootView.findViewById(id);
      if (ivUserShadow == null) {
        break missingId;
      }

      id = R.id.llUser;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tvEmptyRoomName;
      AppCompatTextView tvEmptyRoomName = rootView.findViewById(id);
      if (tvEmptyRoomName == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNew;
      AppCompatTextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvStartDesign;
      AppCompatTextView tvStartDesign = rootView.findViewById(id);
      if (tvStartDesign == null) {
        break missingId;
      }

      return new DialogStartWithEmptyRoomV2Binding((TLinearLayout) rootView, content, imgEmpty,
          imgPay, ivAvatar, ivClose, ivUserShadow, llUser, tvEmptyRoomName, tvName, tvNew,
          tvStartDesign);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
