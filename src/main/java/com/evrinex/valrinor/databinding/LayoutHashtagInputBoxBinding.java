/*
 * Holds the views of the hashtag input box layout: an HSEditText, an add-tag image, a tag label
 * and the RelativeLayout root. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up each child by id in a fixed order, stops at the first one that is absent and
 * reports its id, or returns a holder whose fields never change afterwards.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.valrinor.sdk.view.HSEditText;

public final class LayoutHashtagInputBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HSEditText etHashTag;

  @NonNull
  public final AppCompatImageView ivAddTag;

  /**
   * The same object as rootView, because bind takes it from the root cast rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlInputBox;

  @NonNull
  public final TextView tvTag;

  private LayoutHashtagInputBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull HSEditText etHashTag, @NonNull AppCompatImageView ivAddTag,
      @NonNull RelativeLayout rlInputBox, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.etHashTag = etHashTag;
    this.ivAddTag = ivAddTag;
    this.rlInputBox = rlInputBox;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHashtagInputBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHashtagInputBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps attachment under this
    // method's control. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_hashtag_input_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHashtagInputBoxBinding bind(@NonNull View rootView) {
    // A failed lookup jumps to the missing-view error below.
    int id;
    missingId: {
      // id is assigned before every lookup so the error path can name the view that was missing.
      // When several views are absent, this order decides which one is reported: et_hash_tag
      // first, then iv_add_tag, then tv_tag.
      id = R.id.et_hash_tag;
      HSEditText etHashTag = rootView.findViewById(id);
      if (etHashTag == null) {
        break missingId;
      }

      id = R.id.iv_add_tag;
      AppCompatImageView ivAddTag = rootView.findViewById(id);
      if (ivAddTag == null) {
        break missingId;
      }

      // The root stands for this view itself, so no lookup or null check is needed. A root that is
      // not a RelativeLayout throws ClassCastException here, before tv_tag is looked up.
      RelativeLayout rlInputBox = (RelativeLayout) rootView;

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new LayoutHashtagInputBoxBinding((RelativeLayout) rootView, etHashTag, ivAddTag,
          rlInputBox, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
