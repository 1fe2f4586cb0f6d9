/*
 * Binds item_hash_tag, a row whose LinearLayout root holds a frame container, a delete icon and a
 * name label. Inflation routes through bind, which checks the children in the order frame, delete
 * icon, name. It throws naming the first one it cannot find, and it exposes the root both through
 * getRoot and as llHashTagContainer.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;

public final class ItemHashTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivDeleteHashTag;

  /**
   * The same object as the root view, assigned by cast in bind.
   */
  @NonNull
  public final LinearLayout llHashTagContainer;

  @NonNull
  public final TextView tvHashTagName;

  private ItemHashTagBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull AppCompatImageView ivDeleteHashTag, @NonNull LinearLayout llHashTagContainer,
      @NonNull TextView tvHashTagName) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivDeleteHashTag = ivDeleteHashTag;
    this.llHashTagContainer = llHashTagContainer;
    this.tvHashTagName = tvHashTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHashTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards keeps the returned root equal to
    // the row itself, which bind needs for its casts.
    View root = inflater.inflate(R.layout.item_hash_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHashTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_delete_hash_tag;
      AppCompatImageView ivDeleteHashTag = rootView.findViewById(id);
      if (ivDeleteHashTag == null) {
        break missingId;
      }

      // This cast sits between the lookups but runs before tvHashTagName is checked. A root of the
      // wrong type therefore throws ClassCastException even when that label is missing.
      LinearLayout llHashTagContainer = (LinearLayout) rootView;

      id = R.id.tv_hash_tag_name;
      TextView tvHashTagName = rootView.findViewById(id);
      if (tvHashTagName == null) {
        break missingId;
      }

      return new ItemHashTagBinding((LinearLayout) rootView, flContainer, ivDeleteHashTag,
          llHashTagContainer, tvHashTagName);
    }
    // id holds whichever of the three lookups failed, because each lookup assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
