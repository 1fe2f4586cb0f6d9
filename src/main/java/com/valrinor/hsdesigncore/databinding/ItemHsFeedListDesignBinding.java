/*
 * Gathers the child views of the item_hs_feed_list_design layout into one object, so callers reach
 * each one through a typed final field instead of repeated lookups. Both inflate methods end in
 * bind, and callers holding an already inflated root view can call bind directly. bind looks up
 * every required child by ID in a fixed order and builds the binding only when all are found,
 * giving the ConstraintLayout root back through getRoot. If any lookup fails, no binding is
 * created and an exception names the first missing ID.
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
import com.valrinor.hsdesigncore.widget.HSDesignContestInfoTagView;
import com.valrinor.hsdesigncore.widget.MedelGroupItemView;
import com.valrinor.hsprofileapi.widget.HSFollowViewContainer;
import com.valrinor.video.HSVideoView;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * Every field is final and set only by the private constructor, which only bind calls, so a
 * binding never changes once built.
 */
public final class ItemHsFeedListDesignBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HSDesignContestInfoTagView civDesignContest;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final HSFollowViewContainer followView;

  @NonNull
  public final TUrlImageView ivDesignAuthorAvatar;

  @NonNull
  public final AppCompatImageView ivDesignAuthorHeroStyler;

  @NonNull
  public final AppCompatImageView ivDesignAuthorVip;

  @NonNull
  public final AppCompatImageView ivDesignComment;

  @NonNull
  public final AppCompatImageView ivDesignFeatured;

  @NonNull
  public final AppCompatImageView ivDesignFrom;

  @NonNull
  public final TUrlImageView ivDesignImage;

  @NonNull
  public final AppCompatImageView ivDesignLike;

  @NonNull
  public final AppCompatImageView ivDesignMoreAction;

  @NonNull
  public final AppCompatImageView ivDesignShare;

  @NonNull
  public final LinearLayout likeGroup;

  @NonNull
  public final LinearLayout llDesignAuthorName;

  @NonNull
  public final LinearLayout llDesignOperations;

  @NonNull
  public final MedelGroupItemView medelGroupItemView;

  @NonNull
  public final AppCompatTextView tvAwardIcon;

  @NonNull
  public final AppCompatTextView tvDesignAuthorName;

  @NonNull
  public final AppCompatTextView tvDesignCommentCount;

  @NonNull
  public final AppCompatTextView tvDesignDesc;

  @NonNull
  public final AppCompatTextView tvDesignLikeCount;

  @NonNull
  public final AppCompatTextView tvDesignTime;

  @NonNull
  public final AppCompatTextView tvDesignTitle;

  @NonNull
  public final FrameLayout userGroup;

  /**
   * Unlike the other fields, whose names match their layout IDs exactly, this one is looked up
   * under the ID video_view.
   */
  @NonNull
  public final HSVideoView videoView;

  /**
   * Arguments are positional and many share a type, so swapping two AppCompatImageView or
   * AppCompatTextView arguments here or in bind would still compile but wire the wrong views to
   * the fields.
   */
  private ItemHsFeedListDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull HSDesignContestInfoTagView civDesignContest, @NonNull FrameLayout content,
      @NonNull HSFollowViewContainer followView, @NonNull TUrlImageView ivDesignAuthorAvatar,
      @NonNull AppCompatImageView ivDesignAuthorHeroStyler,
      @NonNull AppCompatImageView ivDesignAuthorVip, @NonNull AppCompatImageView ivDesignComment,
      @NonNull AppCompatImageView ivDesignFeatured, @NonNull AppCompatImageView ivDesignFrom,
      @NonNull TUrlImageView ivDesignImage, @NonNull AppCompatImageView ivDesignLike,
      @NonNull AppCompatImageView ivDesignMoreAction, @NonNull AppCompatImageView ivDesignShare,
      @NonNull LinearLayout likeGroup, @NonNull LinearLayout llDesignAuthorName,
      @NonNull LinearLayout llDesignOperations, @NonNull MedelGroupItemView medelGroupItemView,
      @NonNull AppCompatTextView tvAwardIcon, @NonNull AppCompatTextView tvDesignAuthorName,
      @NonNull AppCompatTextView tvDesignCommentCount, @NonNull AppCompatTextView tvDesignDesc,
      @NonNull AppCompatTextView tvDesignLikeCount, @NonNull AppCompatTextView tvDesignTime,
      @NonNull AppCompatTextView tvDesignTitle, @NonNull FrameLayout userGroup,
      @NonNull HSVideoView videoView) {
    this.rootView = rootView;
    this.civDesignContest = civDesignContest;
    this.content = content;
    this.followView = followView;
    this.ivDesignAuthorAvatar = ivDesignAuthorAvatar;
    this.ivDesignAuthorHeroStyler = ivDesignAuthorHeroStyler;
    this.ivDesignAuthorVip = ivDesignAuthorVip;
    this.ivDesignComment = ivDesignComment;
    this.ivDesignFeatured = ivDesignFeatured;
    this.ivDesignFrom = ivDesignFrom;
    this.ivDesignImage = ivDesignImage;
    this.ivDesignLike = ivDesignLike;
    this.ivDesignMoreAction = ivDesignMoreAction;
    this.ivDesignShare = ivDesignShare;
    this.likeGroup = likeGroup;
    this.llDesignAuthorName = llDesignAuthorName;
    this.llDesignOperations = llDesignOperations;
    this.medelGroupItemView = medelGroupItemView;
    this.tvAwardIcon = tvAwardIcon;
    this.tvDesignAuthorName = tvDesignAuthorName;
    this.tvDesignCommentCount = tvDesignCommentCount;
    this.tvDesignDesc = tvDesignDesc;
    this.tvDesignLikeCount = tvDesignLikeCount;
    this.tvDesignTime = tvDesignTime;
    this.tvDesignTitle = tvDesignTitle;
    this.userGroup = userGroup;
    this.videoView = videoView;
  }

  /**
   * Returns the exact view passed to bind, typed as ConstraintLayout, which meets the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHsFeedListDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied; use the three-argument form when the eventual parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHsFeedListDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the inflated root itself; with true,
    // LayoutInflater returns the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_hs_feed_list_design, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown while the
    // root stays attached to parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so rootView must be this layout's root or
   * at least contain every required ID and be a ConstraintLayout.
   */
  @NonNull
  public static ItemHsFeedListDesignBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed, which the error message then names.
    int id;
    // Any break here skips the return and falls through to the throw below; the block's end is
    // reached only when all 26 lookups succeed.
    missingId: {
      id = R.id.civDesignContest;
      // Each cast assumes the view with that ID has the expected class; a view of another class
      // throws ClassCastException instead of the missing-ID error.
      HSDesignContestInfoTagView civDesignContest = (HSDesignContestInfoTagView) rootView.findViewById(id);
      if (civDesignContest == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first null, so only one missing view is
      // reported; if both tvDesignTime and userGroup were absent, the message would name
      // tvDesignTime, because it is checked first.
      id = R.id.content;
      FrameLayout content = (FrameLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.followView;
      HSFollowViewContainer followView = (HSFollowViewContainer) rootView.findViewById(id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.ivDesignAuthorAvatar;
      TUrlImageView ivDesignAuthorAvatar = (TUrlImageView) rootView.findViewById(id);
      if (ivDesignAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.ivDesignAuthorHeroStyler;
      AppCompatImageView ivDesignAuthorHeroStyler = (AppCompatImageView) rootView.findViewById(id);
      if (ivDesignAuthorHeroStyler == null) {
        break missingId;
      }

      id = R.id.ivDesignAuthorVip;
      AppCompatImageView ivDesignAuthorVip = (AppCompatImageView) rootView.findViewById(id);
      if (ivDesignAuthorVip == null) {
        break missingId;
      }

      id = R.id.ivDesignComment;
      AppCompatImageView ivDesignComment = (AppCompatImageView) rootView.findViewById(id);
      if (ivDesignComment == null) {
        break missingId;
      }

      id = R.id.ivDesignFeatured;
      AppCompatImageView ivDesignFeatured = (AppCompatImageView) rootView.findViewById(id);
      if (ivDesignFeatured == null) {
        break missingId;
      }

      id = R.id.ivDesignFrom;
      AppCompatImageView ivDesignFrom = (AppCompatImageView) rootView.findViewById(id);
      if (ivDesignFrom == null) {
        break missingId;
      }

      id = R.id.ivDesignImage;
      TUrlImageView ivDesignImage = (TUrlImageView) rootView.findViewById(id);
      if (ivDesignImage == null) {
        break missingId;
      }

      id = R.id.ivDesignLike;
      AppCompatImageView ivDesignLike = (AppCompatImageView) rootView.findViewById(id);
      if (ivDesignLike == null) {
        break missingId;
      }

      id = R.id.ivDesignMoreAction;
      AppCompatImageView ivDesignMoreAction = (AppCompatImageView) rootView.findViewById(id);
      if (ivDesignMoreAction == null) {
        break missingId;
      }

      id = R.id.ivDesignShare;
      AppCompatImageView ivDesignShare = (AppCompatImageView) rootView.findViewById(id);
      if (ivDesignShare == null) {
        break missingId;
      }

      id = R.id.likeGroup;
      LinearLayout likeGroup = (LinearLayout) rootView.findViewById(id);
      if (likeGroup == null) {
        break missingId;
      }

      id = R.id.llDesignAuthorName;
      LinearLayout llDesignAuthorName = (LinearLayout) rootView.findViewById(id);
      if (llDesignAuthorName == null) {
        break missingId;
      }

      id = R.id.llDesignOperations;
      LinearLayout llDesignOperations = (LinearLayout) rootView.findViewById(id);
      if (llDesignOperations == null) {
        break missingId;
      }

      id = R.id.medelGroupItemView;
      MedelGroupItemView medelGroupItemView = (MedelGroupItemView) rootView.findViewById(id);
      if (medelGroupItemView == null) {
        break missingId;
      }

      id = R.id.tvAwardIcon;
      AppCompatTextView tvAwardIcon = (AppCompatTextView) rootView.findViewById(id);
      if (tvAwardIcon == null) {
        break missingId;
      }

      id = R.id.tvDesignAuthorName;
      AppCompatTextView tvDesignAuthorName = (AppCompatTextView) rootView.findViewById(id);
      if (tvDesignAuthorName == null) {
        break missingId;
      }

      id = R.id.tvDesignCommentCount;
      AppCompatTextView tvDesignCommentCount = (AppCompatTextView) rootView.findViewById(id);
      if (tvDesignCommentCount == null) {
        break missingId;
      }

      id = R.id.tvDesignDesc;
      AppCompatTextView tvDesignDesc = (AppCompatTextView) rootView.findViewById(id);
      if (tvDesignDesc == null) {
        break missingId;
      }

      id = R.id.tvDesignLikeCount;
      AppCompatTextView tvDesignLikeCount = (AppCompatTextView) rootView.findViewById(id);
      if (tvDesignLikeCount == null) {
        break missingId;
      }

      id = R.id.tvDesignTime;
      AppCompatTextView tvDesignTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvDesignTime == null) {
        break missingId;
      }

      id = R.id.tvDesignTitle;
      AppCompatTextView tvDesignTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvDesignTitle == null) {
        break missingId;
      }

      id = R.id.userGroup;
      FrameLayout userGroup = (FrameLayout) rootView.findViewById(id);
      if (userGroup == null) {
        break missingId;
      }

      // This ID is video_view, not videoView, so renaming the field does not change which view is
      // found.
      id = R.id.video_view;
      HSVideoView videoView = (HSVideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after every lookup returned a non-null view, which makes the constructor's
      // @NonNull parameters hold.
      return new ItemHsFeedListDesignBinding((ConstraintLayout) rootView, civDesignContest, content,
          followView, ivDesignAuthorAvatar, ivDesignAuthorHeroStyler, ivDesignAuthorVip,
          ivDesignComment, ivDesignFeatured, ivDesignFrom, ivDesignImage, ivDesignLike,
          ivDesignMoreAction, ivDesignShare, likeGroup, llDesignAuthorName, llDesignOperations,
          medelGroupItemView, tvAwardIcon, tvDesignAuthorName, tvDesignCommentCount, tvDesignDesc,
          tvDesignLikeCount, tvDesignTime, tvDesignTitle, userGroup, videoView);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form,
    // so the message points at the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never receive a partly filled binding; they
    // either get every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
