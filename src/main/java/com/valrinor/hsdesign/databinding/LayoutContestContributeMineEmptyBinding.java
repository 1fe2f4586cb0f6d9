/*
 * Binds the layout_contest_contribute_mine_empty layout to typed references: a LinearLayout root,
 * one image view and one text view. inflate builds the view tree and passes its root to bind. bind
 * looks up the two children in order and throws on the first one missing, so the returned instance
 * always holds both views.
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
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;

/**
 * View binding class for layout_contest_contribute_mine_empty.xml.
 */
public final class LayoutContestContributeMineEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivV1ContestContributeMineEmpty;

  @NonNull
  public final AppCompatTextView tvContestContributeMineEmpty;

  /**
   * Reached only from bind after both lookups have succeeded, so neither argument is null here.
   */
  private LayoutContestContributeMineEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivV1ContestContributeMineEmpty,
      @NonNull AppCompatTextView tvContestContributeMineEmpty) {
    this.rootView = rootView;
    this.ivV1ContestContributeMineEmpty = ivV1ContestContributeMineEmpty;
    this.tvContestContributeMineEmpty = tvContestContributeMineEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContestContributeMineEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContestContributeMineEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to build fitting LayoutParams; attaching is done
    // separately, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_contest_contribute_mine_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContestContributeMineEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // On a failed lookup, control breaks to the code after this block with id still naming that
    // lookup. If only the text view is missing, the image lookup succeeds and the message reports
    // tvContestContributeMineEmpty.
    missingId: {
      id = R.id.ivV1ContestContributeMineEmpty;
      AppCompatImageView ivV1ContestContributeMineEmpty = rootView.findViewById(id);
      if (ivV1ContestContributeMineEmpty == null) {
        break missingId;
      }

      id = R.id.tvContestContributeMineEmpty;
      AppCompatTextView tvContestContributeMineEmpty = rootView.findViewById(id);
      if (tvContestContributeMineEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, matching the type getRoot
      // returns.
      return new LayoutContestContributeMineEmptyBinding((LinearLayout) rootView,
          ivV1ContestContributeMineEmpty, tvContestContributeMineEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
