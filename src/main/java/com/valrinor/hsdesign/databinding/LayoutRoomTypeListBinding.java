/*
 * Binds layout_room_type_list, a RelativeLayout root with a close ImageView, a TRecyclerView and a
 * title TextView. The inflate overloads create the views, and bind resolves the three children by
 * ID. An instance exists only when all three were found and the root is a RelativeLayout.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;
import com.taobao.uikit.feature.view.TRecyclerView;

public final class LayoutRoomTypeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TRecyclerView ryRoomList;

  @NonNull
  public final TextView tvTitle;

  private LayoutRoomTypeListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull TRecyclerView ryRoomList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.ryRoomList = ryRoomList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than parent, which bind needs.
    // If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.layout_room_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomTypeListBinding bind(@NonNull View rootView) {
    int id;
    // Checks imgClose, then ryRoomList, then tvTitle; the first null breaks out with id holding
    // its ID.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ryRoomList;
      TRecyclerView ryRoomList = (TRecyclerView) rootView.findViewById(id);
      if (ryRoomList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutRoomTypeListBinding((RelativeLayout) rootView, imgClose, ryRoomList, tvTitle);
    }
    // getResourceName gives the package-qualified name of that ID, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
