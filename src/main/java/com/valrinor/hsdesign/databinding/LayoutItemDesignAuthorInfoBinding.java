/*
 * Binds the views of layout_item_design_author_info, whose root is a ConstraintLayout holding the
 * avatar image, the share, VIP, comment and like icons, a LinearLayout and four text views. Both
 * inflate overloads end in bind, which looks up each view by ID in a fixed order. bind either
 * builds the binding with all ten references or throws for the first view that is absent. Every
 * field is final and set only through the private constructor, so a caller holding an instance can
 * use any field without a null check.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class LayoutItemDesignAuthorInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TUrlImageView imgAvatar;

  @NonNull
  public final AppCompatImageView ivDesignShare;

  @NonNull
  public final AppCompatImageView ivWinningDesignAuthorVip;

  @NonNull
  public final AppCompatImageView ivWinningDesignComment;

  @NonNull
  public final AppCompatImageView ivWinningDesignLike;

  @NonNull
  public final LinearLayout llFunc;

  @NonNull
  public final AppCompatTextView tvDesignAuthorName;

  @NonNull
  public final AppCompatTextView tvWinningDesignCommentCount;

  @NonNull
  public final AppCompatTextView tvWinningDesignLikeCount;

  @NonNull
  public final AppCompatTextView tvWinningDesignModifiedTime;

  private LayoutItemDesignAuthorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TUrlImageView imgAvatar, @NonNull AppCompatImageView ivDesignShare,
      @NonNull AppCompatImageView ivWinningDesignAuthorVip,
      @NonNull AppCompatImageView ivWinningDesignComment,
      @NonNull AppCompatImageView ivWinningDesignLike, @NonNull LinearLayout llFunc,
      @NonNull AppCompatTextView tvDesignAuthorName,
      @NonNull AppCompatTextView tvWinningDesignCommentCount,
      @NonNull AppCompatTextView tvWinningDesignLikeCount,
      @NonNull AppCompatTextView tvWinningDesignModifiedTime) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.ivDesignShare = ivDesignShare;
    this.ivWinningDesignAuthorVip = ivWinningDesignAuthorVip;
    this.ivWinningDesignComment = ivWinningDesignComment;
    this.ivWinningDesignLike = ivWinningDesignLike;
    this.llFunc = llFunc;
    this.tvDesignAuthorName = tvDesignAuthorName;
    this.tvWinningDesignCommentCount = tvWinningDesignCommentCount;
    this.tvWinningDesignLikeCount = tvWinningDesignLikeCount;
    this.tvWinningDesignModifiedTime = tvWinningDesignModifiedTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDesignAuthorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view comes back detached, and its root layout_
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDesignAuthorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater never attaches and returns the layout's own
    // root. parent, when given, only lends LayoutParams.
    View root = inflater.inflate(R.layout.layout_item_design_author_info, parent, false);
    // A non-null parent is required when attachToParent is true, since parent.addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDesignAuthorInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path below, with id already set
    // to the ID that was not found.
    missingId: {
      id = R.id.imgAvatar;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // the view with this ID has another type.
      TUrlImageView imgAvatar = (TUrlImageView) rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ivDesignShare;
      AppCompatImageView ivDesignShare = (AppCompatImageView) rootView.findViewById(id);
      if (ivDesignShare == null) {
        break missingId;
      }

      id = R.id.ivWinningDesignAuthorVip;
      AppCompatImageView ivWinningDesignAuthorVip = (AppCompatImageView) rootView.findViewById(id);
      if (ivWinningDesignAuthorVip == null) {
        break missingId;
      }

      id = R.id.ivWinningDesignComment;
      AppCompatImageView ivWinningDesignComment = (AppCompatImageView) rootView.findViewById(id);
      if (ivWinningDesignComment == null) {
        break missingId;
      }

      id = R.id.ivWinningDesignLike;
      AppCompatImageView ivWinningDesignLike = (AppCompatImageView) rootView.findViewById(id);
      if (ivWinningDesignLike == null) {
        break missingId;
      }

      id = R.id.llFunc;
      LinearLayout llFunc = (LinearLayout) rootView.findViewById(id);
      if (llFunc == null) {
        break missingId;
      }

      id = R.id.tvDesignAuthorName;
      AppCompatTextView tvDesignAuthorName = (AppCompatTextView) rootView.findViewById(id);
      if (tvDesignAuthorName == null) {
        break missingId;
      }

      id = R.id.tvWinningDesignCommentCount;
      AppCompatTextView tvWinningDesignCommentCount = (AppCompatTextView) rootView.findViewById(id);
      if (tvWinningDesignCommentCount == null) {
        break missingId;
      }

      id = R.id.tvWinningDesignLikeCount;
      AppCompatTextView tvWinningDesignLikeCount = (AppCompatTextView) rootView.findViewById(id);
      if (tvWinningDesignLikeCount == null) {
        break missingId;
      }

      id = R.id.tvWinningDesignModifiedTime;
      AppCompatTextView tvWinningDesignModifiedTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvWinningDesignModifiedTime == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout means bind accepts only a root of that type, even
      // when all ten child views are present. Any other root throws ClassCastException here.
      return new LayoutItemDesignAuthorInfoBinding((ConstraintLayout) rootView, imgAvatar,
          ivDesignShare, ivWinningDesignAuthorVip, ivWinningDesignComment, ivWinningDesignLike,
          llFunc, tvDesignAuthorName, tvWinningDesignCommentCount, tvWinningDesignLikeCount,
          tvWinningDesignModifiedTime);
    }
    // Reached only by a break. For example, if imgAvatar through llFunc are found but
    // tvDesignAuthorName is not, id is tvDesignAuthorName's ID and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
