/*
 * Wraps one inflated item_hs_waterfall_design tree and keeps nine of its descendant views in final
 * fields. inflate builds the tree from the layout and passes it to bind. bind resolves each view
 * by ID in field order and either returns a complete binding or throws for the first absent view.
 * This is the same flow as the linear item binding, but with a smaller set of views.
 */
package com.valrinor.hsdesigncore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesigncore.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * Generated binding for item_hs_waterfall_design.xml.
 */
public final class ItemHsWaterfallDesignBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These nine fields are set only in the constructor, each from a lookup bind has already
   * confirmed as non-null.
   */
  @NonNull
  public final AppCompatImageView ivDesignComment;

  @NonNull
  public final AppCompatImageView ivDesignFeatured;

  @NonNull
  public final TUrlImageView ivDesignImage;

  @NonNull
  public final AppCompatImageView ivDesignLike;

  @NonNull
  public final LinearLayout llDesignOperations;

  @NonNull
  public final FrameLayout scDesignImage;

  @NonNull
  public final AppCompatTextView tvDesignCommentCount;

  @NonNull
  public final AppCompatTextView tvDesignLikeCount;

  @NonNull
  public final AppCompatTextView tvDesignWinnerBadge;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ItemHsWaterfallDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDesignComment, @NonNull AppCompatImageView ivDesignFeatured,
      @NonNull TUrlImageView ivDesignImage, @NonNull AppCompatImageView ivDesignLike,
      @NonNull LinearLayout llDesignOperations, @NonNull FrameLayout scDesignImage,
      @NonNull AppCompatTextView tvDesignCommentCount, @NonNull AppCompatTextView tvDesignLikeCount,
      @NonNull AppCompatTextView tvDesignWinnerBadge) {
    this.rootView = rootView;
    this.ivDesignComment = ivDesignComment;
    this.ivDesignFeatured = ivDesignFeatured;
    this.ivDesignImage = ivDesignImage;
    this.ivDesignLike = ivDesignLike;
    this.llDesignOperations = llDesignOperations;
    this.scDesignImage = scDesignImage;
    this.tvDesignCommentCount = tvDesignCommentCount;
    this.tvDesignLikeCount = tvDesignLikeCount;
    this.tvDesignWinnerBadge = tvDesignWinnerBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHsWaterfallDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHsWaterfallDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching happens below, so the parent only
    // contributes layout params here.
    View root = inflater.inflate(R.layout.item_hs_waterfall_design, parent, false);
    // Callers passing true must also pass a parent; a null parent here fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On success the returned binding holds rootView and the nine views under it. A failure ends in
   * a NullPointerException that names the first ID found missing.
   */
  @NonNull
  public static ItemHsWaterfallDesignBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step skips the return and lands on the throw after the block, with id still
    // set to the lookup that failed.
    missingId: {
      // id is assigned before each search so the error names the correct view; searching stops at
      // the first miss.
      id = R.id.ivDesignComment;
      AppCompatImageView ivDesignComment = rootView.findViewById(id);
      if (ivDesignComment == null) {
        break missingId;
      }

      id = R.id.ivDesignFeatured;
      AppCompatImageView ivDesignFeatured = rootView.findViewById(id);
      if (ivDesignFeatured == null) {
        break missingId;
      }

      id = R.id.ivDesignImage;
      TUrlImageView ivDesignImage = rootView.findViewById(id);
      if (ivDesignImage == null) {
        break missingId;
      }

      id = R.id.ivDesignLike;
      AppCompatImageView ivDesignLike = rootView.findViewById(id);
      if (ivDesignLike == null) {
        break missingId;
      }

      id = R.id.llDesignOperations;
      LinearLayout llDesignOperations = rootView.findViewById(id);
      if (llDesignOperations == null) {
        break missingId;
      }

      id = R.id.scDesignImage;
      FrameLayout scDesignImage = rootView.findViewById(id);
      if (scDesignImage == null) {
        break missingId;
      }

      id = R.id.tvDesignCommentCount;
      AppCompatTextView tvDesignCommentCount = rootView.findViewById(id);
      if (tvDesignCommentCount == null) {
        break missingId;
      }

      id = R.id.tvDesignLikeCount;
      AppCompatTextView tvDesignLikeCount = rootView.findViewById(id);
      if (tvDesignLikeCount == null) {
        break missingId;
      }

      id = R.id.tvDesignWinnerBadge;
      AppCompatTextView tvDesignWinnerBadge = rootView.findViewById(id);
      if (tvDesignWinnerBadge == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after all
      // nine lookups have passed.
      return new ItemHsWaterfallDesignBinding((ConstraintLayout) rootView, ivDesignComment,
          ivDesignFeatured, ivDesignImage, ivDesignLike, llDesignOperations, scDesignImage,
          tvDesignCommentCount, tvDesignLikeCount, tvDesignWinnerBadge);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
