/*
 * Binds the item_user_design_work layout: a LinearLayout root and twenty-four required
 * descendants, among them image views, text views, nested layouts and several custom views. Both
 * inflate overloads end in bind, which resolves every id in a fixed order and builds the binding
 * only if none came back null. The first null aborts with a NullPointerException naming that id,
 * and a wrong root class surfaces as ClassCastException at the final cast. Callers receive final
 * references to each view and work with them directly. The binding itself sets no content.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * Implements ViewBinding, so code that works on the interface can still reach the root through
 * getRoot. That getRoot is typed as LinearLayout here.
 */
public final class ItemUserDesignWorkBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, unlike the child views, which are public
     * final fields.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as HSDesignContestInfoTagView, so the view under this id must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final HSDesignContestInfoTagView civDesignContest;

    /**
     * A ConstraintLayout found by id like any other child. bind checks only that it exists, not
     * which views it contains.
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
    public final AppCompatImageView ivDraft;

    @NonNull
    public final TUrlImageView ivDraftImage;

    @NonNull
    public final LinearLayout llDesignOperations;

    /**
     * Declared as plain View, so any view class under this id satisfies bind.
     */
    @NonNull
    public final View redDot;

    /**
     * A RelativeLayout container that is required in the same way as the leaf views.
     */
    @NonNull
    public final RelativeLayout rlRootDraft;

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
     * Declared as TextView rather than AppCompatTextView, so a plain TextView or any subclass
     * under this id is accepted.
     */
    @NonNull
    public final TextView tvDraftName;

    /**
     * Private and called only at the end of bind, so all twenty-five references are non-null and
     * set once. Parameter order must match the argument order in bind, since several neighbouring
     * parameters share a type and a swap would still compile.
     */
    private ItemUserDesignWorkBinding(
        @NonNull LinearLayout rootView,
        @NonNull HSDesignContestInfoTagView civDesignContest,
        @NonNull ConstraintLayout clRootDesign,
        @NonNull ProfileDesignWorkStatusView dsvDesignStatusMask,
        @NonNull AppCompatImageView dsvDraftMask,
        @NonNull AppCompatImageView ivDesignComment,
        @NonNull AppCompatImageView ivDesignFeatured,
        @NonNull AppCompatImageView ivDesignFrom,
        @NonNull TUrlImageView ivDesignImage,
        @NonNull AppCompatImageView ivDesignLike,
        @NonNull AppCompatImageView ivDesignMoreAction,
        @NonNull AppCompatImageView ivDesignShare,
        @NonNull AppCompatImageView ivDraft,
        @NonNull TUrlImageView ivDraftImage,
        @NonNull LinearLayout llDesignOperations,
        @NonNull View redDot,
        @NonNull RelativeLayout rlRootDraft,
        @NonNull AppCompatTextView tvAwardIcon,
        @NonNull AppCompatTextView tvDesignChallenge,
        @NonNull AppCompatTextView tvDesignCommentCount,
        @NonNull AppCompatTextView tvDesignDesc,
        @NonNull AppCompatTextView tvDesignEdit,
        @NonNull AppCompatTextView tvDesignLikeCount,
        @NonNull AppCompatTextView tvDesignTitle,
        @NonNull TextView tvDraftName) {
      this.rootView = rootView;
      this.civDesignContest = civDesignContest;
      this.clRootDesign = clRootDesign;
      this.dsvDesignStatusMask = dsvDesignStatusMask;
      this.dsvDraftMask = dsvDraftMask;
      this.ivDesignComment = ivDesignComment;
      this.ivDesignFeatured = ivDesignFeatured;
      this.ivDesignFrom = ivDesignFrom;
      this.ivDesignImage = ivDesignImage;
      this.ivDesignLike = ivDesignLike;
      this.ivDesignMoreAction = ivDesignMoreAction;
      this.ivDesignShare = ivDesignShare;
      this.ivDraft = ivDraft;
      this.ivDraftImage = ivDraftImage;
      this.llDesignOperations = llDesignOperations;
      this.redDot = redDot;
      this.rlRootDraft = rlRootDraft;
      this.tvAwardIcon = tvAwardIcon;
      this.tvDesignChallenge = tvDesignChallenge;
      this.tvDesignCommentCount = tvDesignCommentCount;
      this.tvDesignDesc = tvDesignDesc;
      this.tvDesignEdit = tvDesignEdit;
      this.tvDesignLikeCount = tvDesignLikeCount;
      this.tvDesignTitle = tvDesignTitle;
      this.tvDraftName = tvDraftName;
    }

    /**
     * Covariant override of ViewBinding.getRoot. It returns the same LinearLayout that bind cast,
     * with no lookup or copy.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * Shortcut for a detached root: null parent, no attach.
     */
    @NonNull
    public static ItemUserDesignWorkBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds. When attachToParent is true the parent must be
     * non-null, because addView is called on it.
     */
    @NonNull
    public static ItemUserDesignWorkBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach stays false so that inflate returns the layout's own root. With true, it would
      // return parent, and bind would look for children and cast the wrong view.
      View root = inflater.inflate(R.layout.item_user_design_work, parent, false);
      // Manual attach after inflation. The root already carries layout params built from parent,
      // so addView keeps them.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Works on any already-inflated view whose tree holds all the listed ids, not only on views
     * created by inflate here.
     */
    @NonNull
    public static ItemUserDesignWorkBinding bind(@NonNull View rootView) {
      // Updated before each lookup, so whenever a break fires it holds the id of the view that was
      // not found.
      int id;
      // The labeled block lets any null lookup break straight to the error lines after it, with id
      // still set to that lookup. The return inside the block is reached only when all twenty-four
      // succeed.
      missingId: {
        id = R.id.civDesignContest;
        // findViewById checks rootView itself and then its descendants. The assignment casts the
        // result to the declared type, so a wrong class here throws ClassCastException instead of
        // reaching the null check.
        HSDesignContestInfoTagView civDesignContest = rootView.findViewById(id);
        if (civDesignContest == null) {
          break missingId;
        }
        id = R.id.clRootDesign;
        ConstraintLayout clRootDesign = rootView.findViewById(id);
        if (clRootDesign == null) {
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
        // Looked up as a plain View, so this check can fail only on absence, never on the view's
        // class.
        id = R.id.redDot;
        View redDot = rootView.findViewById(id);
        if (redDot == null) {
          break missingId;
        }
        id = R.id.rlRootDraft;
        RelativeLayout rlRootDraft = rootView.findViewById(id);
        if (rlRootDraft == null) {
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
        // Last lookup. If only this view is absent, the twenty-three earlier checks pass, id holds
        // R.id.tvDraftName, and the message ends in its resource name.
        id = R.id.tvDraftName;
        TextView tvDraftName = rootView.findViewById(id);
        if (tvDraftName == null) {
          break missingId;
        }

        // The cast of rootView runs only after every child was found. A root that is not a
        // LinearLayout therefore fails here with ClassCastException, not with the missing-view
        // message.
        return new ItemUserDesignWorkBinding((LinearLayout) rootView, civDesignContest, clRootDesign,
            dsvDesignStatusMask, dsvDraftMask, ivDesignComment, ivDesignFeatured, ivDesignFrom,
            ivDesignImage, ivDesignLike, ivDesignMoreAction, ivDesignShare, ivDraft, ivDraftImage,
            llDesignOperations, redDot, rlRootDraft, tvAwardIcon, tvDesignChallenge,
            tvDesignCommentCount, tvDesignDesc, tvDesignEdit, tvDesignLikeCount, tvDesignTitle,
            tvDraftName);
      }
      // Converts id to the package:type/entry name. For example, a missing redDot gives "Missing
      // required view with ID: <package>:id/redDot".
      String missingId = rootView.getResources().getResourceName(id);
      // Thrown as NullPointerException with the resource name attached. Callers that catch it
      // cannot tell which view was missing except by reading the message.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
