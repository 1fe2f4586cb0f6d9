/*
 * Binds the feed list item layout, a ConstraintLayout root, to typed fields for its twenty-five
 * child views. These include image and text views, LinearLayout and FrameLayout groups, and
 * widgets from this module, the profile API module, the video module and the TUrlImageView
 * library. inflate creates the root and passes it to bind. bind looks up each child once in a
 * fixed order, then hands all of them to the private constructor, so every field is final and
 * non-null once a binding exists. If any child is absent, bind throws instead of returning, naming
 * the first id it could not find.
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
 * Only bind calls the private constructor, so holding an instance means every listed view was
 * found.
 */
public final class ItemFeedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A widget class from this module's widget package; bind requires it just like the platform
   * views.
   */
  @NonNull
  public final HSDesignContestInfoTagView civDesignContest;

  @NonNull
  public final FrameLayout content;

  /**
   * The type comes from the profile API module, and videoView's from the video module, so this
   * class links against both.
   */
  @NonNull
  public final HSFollowViewContainer followView;

  /**
   * ivDesignAuthorAvatar and ivDesignImage are TUrlImageView, not AppCompatImageView. If the
   * layout declares a different class for either id, the generic findViewById assignment in bind
   * fails with ClassCastException.
   */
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

  /**
   * likeGroup, llDesignAuthorName and llDesignOperations are typed LinearLayout, so the layout
   * must declare exactly that class or a subclass for these ids.
   */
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
  public final AppCompatTextView tvDesignLikeCount;

  @NonNull
  public final AppCompatTextView tvDesignTime;

  @NonNull
  public final AppCompatTextView tvDesignTitle;

  /**
   * userGroup and content are both FrameLayout; the same type rule applies.
   */
  @NonNull
  public final FrameLayout userGroup;

  @NonNull
  public final HSVideoView videoView;

  /**
   * Parameters follow the order of the lookups in bind. Many neighbours share a type, most of them
   * AppCompatImageView, so swapping two arguments in the call would still compile but would wire a
   * field to the wrong view.
   */
  private ItemFeedListBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull AppCompatTextView tvDesignCommentCount, @NonNull AppCompatTextView tvDesignLikeCount,
      @NonNull AppCompatTextView tvDesignTime, @NonNull AppCompatTextView tvDesignTitle,
      @NonNull FrameLayout userGroup, @NonNull HSVideoView videoView) {
    // Plain assignments with no checks; nullness is settled in bind before this constructor runs.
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
    this.tvDesignLikeCount = tvDesignLikeCount;
    this.tvDesignTime = tvDesignTime;
    this.tvDesignTitle = tvDesignTitle;
    this.userGroup = userGroup;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item's own root, which bind casts to
    // ConstraintLayout. Attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.item_feed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Every lookup below either succeeds or breaks out of this block. Falling out of the block
    // reaches the throw with id naming the failed lookup.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first is reported.
      // For example, a layout missing both likeGroup and tvDesignTime reports likeGroup.
      id = R.id.civDesignContest;
      HSDesignContestInfoTagView civDesignContest = rootView.findViewById(id);
      if (civDesignContest == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.followView;
      HSFollowViewContainer followView = rootView.findViewById(id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.ivDesignAuthorAvatar;
      TUrlImageView ivDesignAuthorAvatar = rootView.findViewById(id);
      if (ivDesignAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.ivDesignAuthorHeroStyler;
      AppCompatImageView ivDesignAuthorHeroStyler = rootView.findViewById(id);
      if (ivDesignAuthorHeroStyler == null) {
        break missingId;
      }

      id = R.id.ivDesignAuthorVip;
      AppCompatImageView ivDesignAuthorVip = rootView.findViewById(id);
      if (ivDesignAuthorVip == null) {
        break missingId;
      }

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

      id = R.id.ivDesignFrom;
      AppCompatImageView ivDesignFrom = rootView.findViewById(id);
      if (ivDesignFrom == null) {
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

      id = R.id.ivDesignMoreAction;
      AppCompatImageView ivDesignMoreAction = rootView.findViewById(id);
      if (ivDesignMoreAction == null) {
        break missingId;
      }

      id = R.id.ivDesignShare;
      AppCompatImageView ivDesignShare = rootView.findViewById(id);
      if (ivDesignShare == null) {
        break missingId;
      }

      id = R.id.likeGroup;
      LinearLayout likeGroup = rootView.findViewById(id);
      if (likeGroup == null) {
        break missingId;
      }

      id = R.id.llDesignAuthorName;
      LinearLayout llDesignAuthorName = rootView.findViewById(id);
      if (llDesignAuthorName == null) {
        break missingId;
      }

      id = R.id.llDesignOperations;
      LinearLayout llDesignOperations = rootView.findViewById(id);
      if (llDesignOperations == null) {
        break missingId;
      }

      id = R.id.medelGroupItemView;
      MedelGroupItemView medelGroupItemView = rootView.findViewById(id);
      if (medelGroupItemView == null) {
        break missingId;
      }

      id = R.id.tvAwardIcon;
      AppCompatTextView tvAwardIcon = rootView.findViewById(id);
      if (tvAwardIcon == null) {
        break missingId;
      }

      id = R.id.tvDesignAuthorName;
      AppCompatTextView tvDesignAuthorName = rootView.findViewById(id);
      if (tvDesignAuthorName == null) {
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

      id = R.id.tvDesignTime;
      AppCompatTextView tvDesignTime = rootView.findViewById(id);
      if (tvDesignTime == null) {
        break missingId;
      }

      id = R.id.tvDesignTitle;
      AppCompatTextView tvDesignTitle = rootView.findViewById(id);
      if (tvDesignTitle == null) {
        break missingId;
      }

      id = R.id.userGroup;
      FrameLayout userGroup = rootView.findViewById(id);
      if (userGroup == null) {
        break missingId;
      }

      // The resource id is video_view while the field is videoView. Renaming the id in the layout
      // means changing R.id.video_view here, not just the field.
      id = R.id.video_view;
      HSVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. The cast requires
      // the bound root to be a ConstraintLayout.
      return new ItemFeedListBinding((ConstraintLayout) rootView, civDesignContest, content,
          followView, ivDesignAuthorAvatar, ivDesignAuthorHeroStyler, ivDesignAuthorVip,
          ivDesignComment, ivDesignFeatured, ivDesignFrom, ivDesignImage, ivDesignLike,
          ivDesignMoreAction, ivDesignShare, likeGroup, llDesignAuthorName, llDesignOperations,
          medelGroupItemView, tvAwardIcon, tvDesignAuthorName, tvDesignCommentCount, tvDesignLikeCount,
          tvDesignTime, tvDesignTitle, userGroup, videoView);
    }
    // getResourceName gives the full name of the failed id, so the message names the missing view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
