/*
 * Holds typed references to the children of one draft work item whose root is a ConstraintLayout.
 * Inflation reads the item layout and passes its root to bind, which resolves eighteen children by
 * id in a fixed order. The nineteenth public field, clRootDesign, is not searched for but taken
 * from the root itself. If any lookup finds nothing, bind stops there and throws with the name of
 * that id.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesigncore.widget.HSDesignContestInfoTagView;
import com.valrinor.hsprofile.R;
import com.valrinor.hsprofile.widget.ProfileDesignWorkStatusView;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * All public fields are final and are set only after every lookup in bind succeeded, so none of
 * them is null on a returned instance.
 */
public final class ItemUserDraftWorkBinding implements ViewBinding {
  /**
   * Same object as clRootDesign; both refer to the view bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HSDesignContestInfoTagView civDesignContest;

  /**
   * Unlike the other public fields, this one is not found by id. bind assigns the root view to it,
   * so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clRootDesign;

  @NonNull
  public final ProfileDesignWorkStatusView dsvDesignStatusMask;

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
  public final LinearLayout llDesignOperations;

  /**
   * Declared as RelativeLayout, so the assignment in bind fails with ClassCastException if the
   * view under this id has another type.
   */
  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final AppCompatTextView tvAwardIcon;

  @NonNull
  public final AppCompatTextView tvDesignChallenge;

  @NonNull
  public final AppCompatTextView tvDesignCommentCount;

  @NonNull
  public final AppCompatTextView tvDesignDesc;

  @NonNull
  public final AppCompatTextView tvDesignEdit;

  @NonNull
  public final AppCompatTextView tvDesignLikeCount;

  @NonNull
  public final AppCompatTextView tvDesignTitle;

  /**
   * Only bind calls this, and it receives the root twice: once as rootView and once as
   * clRootDesign.
   */
  private ItemUserDraftWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull HSDesignContestInfoTagView civDesignContest,
      @NonNull ConstraintLayout clRootDesign,
      @NonNull ProfileDesignWorkStatusView dsvDesignStatusMask,
      @NonNull AppCompatImageView ivDesignComment, @NonNull AppCompatImageView ivDesignFeatured,
      @NonNull AppCompatImageView ivDesignFrom, @NonNull TUrlImageView ivDesignImage,
      @NonNull AppCompatImageView ivDesignLike, @NonNull AppCompatImageView ivDesignMoreAction,
      @NonNull AppCompatImageView ivDesignShare, @NonNull LinearLayout llDesignOperations,
      @NonNull RelativeLayout rlTip, @NonNull AppCompatTextView tvAwardIcon,
      @NonNull AppCompatTextView tvDesignChallenge,
      @NonNull AppCompatTextView tvDesignCommentCount, @NonNull AppCompatTextView tvDesignDesc,
      @NonNull AppCompatTextView tvDesignEdit, @NonNull AppCompatTextView tvDesignLikeCount,
      @NonNull AppCompatTextView tvDesignTitle) {
    this.rootView = rootView;
    this.civDesignContest = civDesignContest;
    this.clRootDesign = clRootDesign;
    this.dsvDesignStatusMask = dsvDesignStatusMask;
    this.ivDesignComment = ivDesignComment;
    this.ivDesignFeatured = ivDesignFeatured;
    this.ivDesignFrom = ivDesignFrom;
    this.ivDesignImage = ivDesignImage;
    this.ivDesignLike = ivDesignLike;
    this.ivDesignMoreAction = ivDesignMoreAction;
    this.ivDesignShare = ivDesignShare;
    this.llDesignOperations = llDesignOperations;
    this.rlTip = rlTip;
    this.tvAwardIcon = tvAwardIcon;
    this.tvDesignChallenge = tvDesignChallenge;
    this.tvDesignCommentCount = tvDesignCommentCount;
    this.tvDesignDesc = tvDesignDesc;
    this.tvDesignEdit = tvDesignEdit;
    this.tvDesignLikeCount = tvDesignLikeCount;
    this.tvDesignTitle = tvDesignTitle;
  }

  /**
   * Returns the ConstraintLayout that bind was given, which is also clRootDesign.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params reach the root.
   */
  @NonNull
  public static ItemUserDraftWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDraftWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the item root and can be
    // handed straight to bind.
    View root = inflater.inflate(R.layout.item_user_draft_work, parent, false);
    // A true attachToParent requires a non-null parent, and the view is added before bind runs its
    // checks.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDraftWorkBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. The root assignment below does not change it, so a
    // failure is always reported under the id of a searched child.
    int id;
    // Every break inside this block skips the constructor and lands on the exception after it.
    missingId: {
      id = R.id.civDesignContest;
      HSDesignContestInfoTagView civDesignContest = rootView.findViewById(id);
      if (civDesignContest == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly. If the root is not a
      // ConstraintLayout, this throws ClassCastException before any later lookup runs.
      ConstraintLayout clRootDesign = (ConstraintLayout) rootView;

      // Lookups resume after the root cast; the first null from here on ends bind with that id's
      // name.
      id = R.id.dsvDesignStatusMask;
      ProfileDesignWorkStatusView dsvDesignStatusMask = rootView.findViewById(id);
      if (dsvDesignStatusMask == null) {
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

      id = R.id.llDesignOperations;
      LinearLayout llDesignOperations = rootView.findViewById(id);
      if (llDesignOperations == null) {
        break missingId;
      }

      id = R.id.rlTip;
      RelativeLayout rlTip = rootView.findViewById(id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.tvAwardIcon;
      AppCompatTextView tvAwardIcon = rootView.findViewById(id);
      if (tvAwardIcon == null) {
        break missingId;
      }

      id = R.id.tvDesignChallenge;
      AppCompatTextView tvDesignChallenge = rootView.findViewById(id);
      if (tvDesignChallenge == null) {
        break missingId;
      }

      id = R.id.tvDesignCommentCount;
      AppCompatTextView tvDesignCommentCount = rootView.findViewById(id);
      if (tvDesignCommentCount == null) {
        break missingId;
      }

      id = R.id.tvDesignDesc;
      AppCompatTextView tvDesignDesc = rootView.findViewById(id);
      if (tvDesignDesc == null) {
        break missingId;
      }

      id = R.id.tvDesignEdit;
      AppCompatTextView tvDesignEdit = rootView.findViewById(id);
      if (tvDesignEdit == null) {
        break missingId;
      }

      id = R.id.tvDesignLikeCount;
      AppCompatTextView tvDesignLikeCount = rootView.findViewById(id);
      if (tvDesignLikeCount == null) {
        break missingId;
      }

      id = R.id.tvDesignTitle;
      AppCompatTextView tvDesignTitle = rootView.findViewById(id);
      if (tvDesignTitle == null) {
        break missingId;
      }

      // This cast repeats the one above, so clRootDesign and the first argument are the same
      // object.
      return new ItemUserDraftWorkBinding((ConstraintLayout) rootView, civDesignContest,
          clRootDesign, dsvDesignStatusMask, ivDesignComment, ivDesignFeatured, ivDesignFrom,
          ivDesignImage, ivDesignLike, ivDesignMoreAction, ivDesignShare, llDesignOperations, rlTip,
          tvAwardIcon, tvDesignChallenge, tvDesignCommentCount, tvDesignDesc, tvDesignEdit,
          tvDesignLikeCount, tvDesignTitle);
    }
    // Reached only through a break, with id still naming the failed lookup; getResourceName turns
    // it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException rather than a layout-specific exception
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
