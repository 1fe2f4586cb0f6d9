/*
 * Holds typed references to the child views of one grid item, so callers can reach each child
 * without searching the hierarchy again. Both inflate paths read the item layout and pass its root
 * to bind. bind looks up every child by id in a fixed order and builds the object only when all
 * twenty-one are present. The first id that finds nothing stops the lookups, and bind throws with
 * that resource's name. Once built, the instance holds only final references, each set once by the
 * constructor.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.widget.HSSquareContainer;
import com.valrinor.hsprofile.R;
import com.valrinor.hsprofile.widget.ProfileDesignWorkStatusView;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * Every public field is final and non-null once bind returns, so callers need no null checks
 * before touching a child view.
 */
public final class ItemUserDesignWorkGridBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id inside the root rather than being the root itself, so a layout without this id
   * makes bind fail on its very first check.
   */
  @NonNull
  public final ConstraintLayout clRootDesign;

  @NonNull
  public final ProfileDesignWorkStatusView dsvDesignStatusMask;

  @NonNull
  public final AppCompatImageView dsvDraftMask;

  @NonNull
  public final AppCompatImageView ivDesignComment;

  @NonNull
  public final AppCompatImageView ivDesignFeatured;

  @NonNull
  public final TUrlImageView ivDesignImage;

  @NonNull
  public final AppCompatImageView ivDesignLike;

  @NonNull
  public final AppCompatImageView ivDesignMoreAction;

  @NonNull
  public final AppCompatImageView ivDraft;

  @NonNull
  public final TUrlImageView ivDraftImage;

  @NonNull
  public final LinearLayout llDesignOperations;

  /**
   * Typed as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View redDot;

  @NonNull
  public final ConstraintLayout rlRootDraft;

  @NonNull
  public final HSSquareContainer scDesignImage;

  @NonNull
  public final HSSquareContainer scDraftImage;

  @NonNull
  public final AppCompatTextView tvDesignCommentCount;

  @NonNull
  public final AppCompatTextView tvDesignEdit;

  @NonNull
  public final AppCompatTextView tvDesignLikeCount;

  @NonNull
  public final AppCompatTextView tvDesignWinnerBadge;

  @NonNull
  public final TextView tvDraftName;

  @NonNull
  public final TextView tvDraftTitle;

  /**
   * Private, so instances come only from bind, which passes each reference only after its null
   * check. The constructor itself checks nothing and just stores the twenty-two references.
   */
  private ItemUserDesignWorkGridBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clRootDesign,
      @NonNull ProfileDesignWorkStatusView dsvDesignStatusMask,
      @NonNull AppCompatImageView dsvDraftMask, @NonNull AppCompatImageView ivDesignComment,
      @NonNull AppCompatImageView ivDesignFeatured, @NonNull TUrlImageView ivDesignImage,
      @NonNull AppCompatImageView ivDesignLike, @NonNull AppCompatImageView ivDesignMoreAction,
      @NonNull AppCompatImageView ivDraft, @NonNull TUrlImageView ivDraftImage,
      @NonNull LinearLayout llDesignOperations, @NonNull View redDot,
      @NonNull ConstraintLayout rlRootDraft, @NonNull HSSquareContainer scDesignImage,
      @NonNull HSSquareContainer scDraftImage, @NonNull AppCompatTextView tvDesignCommentCount,
      @NonNull AppCompatTextView tvDesignEdit, @NonNull AppCompatTextView tvDesignLikeCount,
      @NonNull AppCompatTextView tvDesignWinnerBadge, @NonNull TextView tvDraftName,
      @NonNull TextView tvDraftTitle) {
    this.rootView = rootView;
    this.clRootDesign = clRootDesign;
    this.dsvDesignStatusMask = dsvDesignStatusMask;
    this.dsvDraftMask = dsvDraftMask;
    this.ivDesignComment = ivDesignComment;
    this.ivDesignFeatured = ivDesignFeatured;
    this.ivDesignImage = ivDesignImage;
    this.ivDesignLike = ivDesignLike;
    this.ivDesignMoreAction = ivDesignMoreAction;
    this.ivDraft = ivDraft;
    this.ivDraftImage = ivDraftImage;
    this.llDesignOperations = llDesignOperations;
    this.redDot = redDot;
    this.rlRootDraft = rlRootDraft;
    this.scDesignImage = scDesignImage;
    this.scDraftImage = scDraftImage;
    this.tvDesignCommentCount = tvDesignCommentCount;
    this.tvDesignEdit = tvDesignEdit;
    this.tvDesignLikeCount = tvDesignLikeCount;
    this.tvDesignWinnerBadge = tvDesignWinnerBadge;
    this.tvDraftName = tvDraftName;
    this.tvDraftTitle = tvDraftTitle;
  }

  /**
   * Returns the view that was passed to bind, so the binding and the item share one hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater has no parent layout params to apply
   * to the root.
   */
  @NonNull
  public static ItemUserDesignWorkGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDesignWorkGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here, so the inflater returns the layout root itself rather
    // than the parent. A non-null parent still lets it build layout params for the root.
    View root = inflater.inflate(R.layout.item_user_design_work_grid, parent, false);
    // When attachToParent is true the parent must be non-null, because it is dereferenced here.
    // Adding happens before bind, so a failing lookup throws after the view is already inside the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views go through the same checks as views bound directly.
    return bind(root);
  }

  @NonNull
  public static ItemUserDesignWorkGridBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that when a lookup breaks out it still holds the id that found
    // nothing.
    int id;
    // Leaving this labeled block by break is the only way to reach the exception below; a full
    // pass returns from inside it.
    missingId: {
      // findViewById checks the root itself and all its descendants, so a match at any depth
      // satisfies the lookup.
      id = R.id.clRootDesign;
      ConstraintLayout clRootDesign = rootView.findViewById(id);
      if (clRootDesign == null) {
        // Breaking at the first missing view means later ids are never checked; if two children
        // are missing, only the earlier one in this order is reported.
        break missingId;
      }

      id = R.id.dsvDesignStatusMask;
      ProfileDesignWorkStatusView dsvDesignStatusMask = rootView.findViewById(id);
      if (dsvDesignStatusMask == null) {
        break missingId;
      }

      id = R.id.dsvDraftMask;
      AppCompatImageView dsvDraftMask = rootView.findViewById(id);
      if (dsvDraftMask == null) {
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

      id = R.id.ivDraft;
      AppCompatImageView ivDraft = rootView.findViewById(id);
      if (ivDraft == null) {
        break missingId;
      }

      id = R.id.ivDraftImage;
      TUrlImageView ivDraftImage = rootView.findViewById(id);
      if (ivDraftImage == null) {
        break missingId;
      }

      id = R.id.llDesignOperations;
      LinearLayout llDesignOperations = rootView.findViewById(id);
      if (llDesignOperations == null) {
        break missingId;
      }

      id = R.id.redDot;
      View redDot = rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.rlRootDraft;
      ConstraintLayout rlRootDraft = rootView.findViewById(id);
      if (rlRootDraft == null) {
        break missingId;
      }

      id = R.id.scDesignImage;
      HSSquareContainer scDesignImage = rootView.findViewById(id);
      if (scDesignImage == null) {
        break missingId;
      }

      id = R.id.scDraftImage;
      HSSquareContainer scDraftImage = rootView.findViewById(id);
      if (scDraftImage == null) {
        break missingId;
      }

      id = R.id.tvDesignCommentCount;
      AppCompatTextView tvDesignCommentCount = rootView.findViewById(id);
      if (tvDesignCommentCount == null) {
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

      id = R.id.tvDesignWinnerBadge;
      AppCompatTextView tvDesignWinnerBadge = rootView.findViewById(id);
      if (tvDesignWinnerBadge == null) {
        break missingId;
      }

      id = R.id.tvDraftName;
      TextView tvDraftName = rootView.findViewById(id);
      if (tvDraftName == null) {
        break missingId;
      }

      id = R.id.tvDraftTitle;
      TextView tvDraftTitle = rootView.findViewById(id);
      if (tvDraftTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind receives a view of another type, even
      // when every child was found.
      return new ItemUserDesignWorkGridBinding((LinearLayout) rootView, clRootDesign,
          dsvDesignStatusMask, dsvDraftMask, ivDesignComment, ivDesignFeatured, ivDesignImage,
          ivDesignLike, ivDesignMoreAction, ivDraft, ivDraftImage, llDesignOperations, redDot,
          rlRootDraft, scDesignImage, scDraftImage, tvDesignCommentCount, tvDesignEdit,
          tvDesignLikeCount, tvDesignWinnerBadge, tvDraftName, tvDraftTitle);
    }
    // Turns the numeric id into its full resource name so the message names the view. For example,
    // a missing tvDraftTitle is reported by its package-qualified name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so code that expects a layout mismatch must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
