/*
 * Binds the suggested-tags panel: a close image, a RecyclerView of suggested hashtags, a title
 * label, a FlexboxLayout and the LinearLayout root. The inflate overloads inflate the layout and
 * pass the root to bind, which resolves the children in a fixed order. bind either returns a
 * holder whose fields are set once or throws a NullPointerException naming the first missing id.
 * The root is exposed twice, as getRoot() and as llSuggestedTags.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutSuggestedTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Refers to the same LinearLayout that getRoot returns, because bind assigns it from the root
   * cast.
   */
  @NonNull
  public final LinearLayout llSuggestedTags;

  @NonNull
  public final RecyclerView rvSuggestHashTags;

  @NonNull
  public final TextView tvSuggestedTitle;

  @NonNull
  public final FlexboxLayout viewSuggestedFlexBox;

  private LayoutSuggestedTagsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llSuggestedTags,
      @NonNull RecyclerView rvSuggestHashTags, @NonNull TextView tvSuggestedTitle,
      @NonNull FlexboxLayout viewSuggestedFlexBox) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llSuggestedTags = llSuggestedTags;
    this.rvSuggestHashTags = rvSuggestHashTags;
    this.tvSuggestedTitle = tvSuggestedTitle;
    this.viewSuggestedFlexBox = viewSuggestedFlexBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuggestedTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuggestedTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while inflating. Attaching is done by hand below,
    // so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_suggested_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuggestedTagsBinding bind(@NonNull View rootView) {
    // A failed lookup jumps to the missing-view error below.
    int id;
    missingId: {
      // Lookups run in the order iv_close, rv_suggest_hash_tags, tv_suggested_title, then
      // view_suggested_flex_box. If both the title and the flex box are absent, the message names
      // only tv_suggested_title, because the block is left at the first failure.
      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The root needs no lookup because it is this view. A root that is not a LinearLayout throws
      // ClassCastException here, before the RecyclerView is searched for.
      LinearLayout llSuggestedTags = (LinearLayout) rootView;

      id = R.id.rv_suggest_hash_tags;
      RecyclerView rvSuggestHashTags = rootView.findViewById(id);
      if (rvSuggestHashTags == null) {
        break missingId;
      }

      id = R.id.tv_suggested_title;
      TextView tvSuggestedTitle = rootView.findViewById(id);
      if (tvSuggestedTitle == null) {
        break missingId;
      }

      id = R.id.view_suggested_flex_box;
      // The target type is inferred from the variable. A view with this id of another class throws
      // ClassCastException rather than reaching the missing-view error.
      FlexboxLayout viewSuggestedFlexBox = rootView.findViewById(id);
      if (viewSuggestedFlexBox == null) {
        break missingId;
      }

      return new LayoutSuggestedTagsBinding((LinearLayout) rootView, ivClose, llSuggestedTags,
          rvSuggestHashTags, tvSuggestedTitle, viewSuggestedFlexBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
