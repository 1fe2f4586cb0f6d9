/*
 * Binds the item_winning_design layout to typed references: a ConstraintLayout root plus twelve
 * child views. Either inflate overload builds the layout and passes its root to bind. bind looks
 * up each child by id in a fixed order. It either returns an instance with every field set or
 * throws, naming the first id it could not find. The fields are final and set once by the private
 * constructor, so a caller that gets an instance never sees a null view.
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

/**
 * View binding class for item_winning_design.xml.
 */
public final class ItemWinningDesignBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDesignShare;

  @NonNull
  public final TUrlImageView ivWinningDesignAuthorAvatar;

  @NonNull
  public final AppCompatImageView ivWinningDesignAuthorVip;

  @NonNull
  public final AppCompatImageView ivWinningDesignComment;

  @NonNull
  public final TUrlImageView ivWinningDesignImage;

  @NonNull
  public final AppCompatImageView ivWinningDesignLike;

  @NonNull
  public final LinearLayout llFunc;

  @NonNull
  public final AppCompatTextView tvWinningDesignAuthorName;

  @NonNull
  public final AppCompatTextView tvWinningDesignCommentCount;

  @NonNull
  public final AppCompatTextView tvWinningDesignLikeCount;

  @NonNull
  public final AppCompatTextView tvWinningDesignModifiedTime;

  @NonNull
  public final AppCompatTextView tvWinningDesignRank;

  /**
   * Private, so bind is the only way in, and its null checks run before any reference lands here.
   */
  private ItemWinningDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDesignShare,
      @NonNull TUrlImageView ivWinningDesignAuthorAvatar,
      @NonNull AppCompatImageView ivWinningDesignAuthorVip,
      @NonNull AppCompatImageView ivWinningDesignComment,
      @NonNull TUrlImageView ivWinningDesignImage, @NonNull AppCompatImageView ivWinningDesignLike,
      @NonNull LinearLayout llFunc, @NonNull AppCompatTextView tvWinningDesignAuthorName,
      @NonNull AppCompatTextView tvWinningDesignCommentCount,
      @NonNull AppCompatTextView tvWinningDesignLikeCount,
      @NonNull AppCompatTextView tvWinningDesignModifiedTime,
      @NonNull AppCompatTextView tvWinningDesignRank) {
    this.rootView = rootView;
    this.ivDesignShare = ivDesignShare;
    this.ivWinningDesignAuthorAvatar = ivWinningDesignAuthorAvatar;
    this.ivWinningDesignAuthorVip = ivWinningDesignAuthorVip;
    this.ivWinningDesignComment = ivWinningDesignComment;
    this.ivWinningDesignImage = ivWinningDesignImage;
    this.ivWinningDesignLike = ivWinningDesignLike;
    this.llFunc = llFunc;
    this.tvWinningDesignAuthorName = tvWinningDesignAuthorName;
    this.tvWinningDesignCommentCount = tvWinningDesignCommentCount;
    this.tvWinningDesignLikeCount = tvWinningDesignLikeCount;
    this.tvWinningDesignModifiedTime = tvWinningDesignModifiedTime;
    this.tvWinningDesignRank = tvWinningDesignRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinningDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are ignored until something adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinningDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater make LayoutParams that suit the
    // parent, while the attach step stays separate below. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_winning_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinningDesignBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Success returns from inside this labeled block, so the code after it runs only when a lookup
    // fails. For example, if ivWinningDesignComment is absent, the first three lookups succeed and
    // id is left at R.id.ivWinningDesignComment. The remaining eight children are never searched.
    missingId: {
      id = R.id.ivDesignShare;
      AppCompatImageView ivDesignShare = rootView.findViewById(id);
      if (ivDesignShare == null) {
        break missingId;
      }

      id = R.id.ivWinningDesignAuthorAvatar;
      TUrlImageView ivWinningDesignAuthorAvatar = rootView.findViewById(id);
      if (ivWinningDesignAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.ivWinningDesignAuthorVip;
      AppCompatImageView ivWinningDesignAuthorVip = rootView.findViewById(id);
      if (ivWinningDesignAuthorVip == null) {
        break missingId;
      }

      id = R.id.ivWinningDesignComment;
      AppCompatImageView ivWinningDesignComment = rootView.findViewById(id);
      if (ivWinningDesignComment == null) {
        break missingId;
      }

      id = R.id.ivWinningDesignImage;
      TUrlImageView ivWinningDesignImage = rootView.findViewById(id);
      if (ivWinningDesignImage == null) {
        break missingId;
      }

      id = R.id.ivWinningDesignLike;
      AppCompatImageView ivWinningDesignLike = rootView.findViewById(id);
      if (ivWinningDesignLike == null) {
        break missingId;
      }

      id = R.id.llFunc;
      LinearLayout llFunc = rootView.findViewById(id);
      if (llFunc == null) {
        break missingId;
      }

      id = R.id.tvWinningDesignAuthorName;
      AppCompatTextView tvWinningDesignAuthorName = rootView.findViewById(id);
      if (tvWinningDesignAuthorName == null) {
        break missingId;
      }

      id = R.id.tvWinningDesignCommentCount;
      AppCompatTextView tvWinningDesignCommentCount = rootView.findViewById(id);
      if (tvWinningDesignCommentCount == null) {
        break missingId;
      }

      id = R.id.tvWinningDesignLikeCount;
      AppCompatTextView tvWinningDesignLikeCount = rootView.findViewById(id);
      if (tvWinningDesignLikeCount == null) {
        break missingId;
      }

      id = R.id.tvWinningDesignModifiedTime;
      AppCompatTextView tvWinningDesignModifiedTime = rootView.findViewById(id);
      if (tvWinningDesignModifiedTime == null) {
        break missingId;
      }

      id = R.id.tvWinningDesignRank;
      AppCompatTextView tvWinningDesignRank = rootView.findViewById(id);
      if (tvWinningDesignRank == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type fails with
      // ClassCastException even when all twelve children were found.
      return new ItemWinningDesignBinding((ConstraintLayout) rootView, ivDesignShare,
          ivWinningDesignAuthorAvatar, ivWinningDesignAuthorVip, ivWinningDesignComment,
          ivWinningDesignImage, ivWinningDesignLike, llFunc, tvWinningDesignAuthorName,
          tvWinningDesignCommentCount, tvWinningDesignLikeCount, tvWinningDesignModifiedTime,
          tvWinningDesignRank);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // shows a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
