/*
 * Binds the dialog_guide_comment_app layout: a TLinearLayout top view with two AppCompatTextViews
 * and two AppCompatImageViews under it. The inflate overloads build the tree, then call bind. bind
 * checks the four children by id in order and throws on the first missing one. The top view is
 * stored under two fields, rootView and rootHomepageGuide.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;
import com.taobao.uikit.feature.view.TLinearLayout;

public final class DialogGuideCommentAppBinding implements ViewBinding {
  @NonNull
  private final TLinearLayout rootView;

  @NonNull
  public final AppCompatTextView dislike;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView like;

  /**
   * Holds the same object as rootView; bind fills both from the one top view.
   */
  @NonNull
  public final TLinearLayout rootHomepageGuide;

  private DialogGuideCommentAppBinding(@NonNull TLinearLayout rootView,
      @NonNull AppCompatTextView dislike, @NonNull AppCompatImageView img1,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatTextView like,
      @NonNull TLinearLayout rootHomepageGuide) {
    this.rootView = rootView;
    this.dislike = dislike;
    this.img1 = img1;
    this.imgClose = imgClose;
    this.like = like;
    this.rootHomepageGuide = rootHomepageGuide;
  }

  @Override
  @NonNull
  public TLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideCommentAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container LayoutParams are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideCommentAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left off so inflate returns the inflated top view rather than the parent.
    // Attaching, if asked for, is done next by hand.
    View root = inflater.inflate(R.layout.dialog_guide_comment_app, parent, false);
    // A true attachToParent needs a non-null parent for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideCommentAppBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Only four ids are looked up here; the two root fields come from casting the top view after
    // the lookups pass.
    missingId: {
      id = R.id.dislike;
      AppCompatTextView dislike = rootView.findViewById(id);
      if (dislike == null) {
        break missingId;
      }

      id = R.id.img1;
      AppCompatImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.like;
      AppCompatTextView like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      // Both casts need the top view to be a TLinearLayout, or ClassCastException is thrown
      // instead of the missing-view error.
      TLinearLayout rootHomepageGuide = (TLinearLayout) rootView;
      TLinearLayout root = (TLinearLayout) rootView;

      return new DialogGuideCommentAppBinding(root, dislike, img1, imgClose, like, rootHomepageGuide);
    }
    // Example: if dislike and img1 are found but imgClose is not, id is R.id.imgClose, and its
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
