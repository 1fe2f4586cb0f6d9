/*
 * Binds the layout_contest_detail_winner_card_item layout to typed references: a ConstraintLayout
 * root, a TUrlImageView and a text view. Either inflate overload creates the layout and hands its
 * root to bind. bind resolves the two children by id in order and throws on the first one missing,
 * so a returned instance always carries non-null views.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * View binding class for layout_contest_detail_winner_card_item.xml.
 */
public final class LayoutContestDetailWinnerCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TUrlImageView ivWinningDesignImage;

  @NonNull
  public final AppCompatTextView tvAwardIcon;

  /**
   * Private, so instances come only from bind, which has already rejected missing children.
   */
  private LayoutContestDetailWinnerCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TUrlImageView ivWinningDesignImage, @NonNull AppCompatTextView tvAwardIcon) {
    this.rootView = rootView;
    this.ivWinningDesignImage = ivWinningDesignImage;
    this.tvAwardIcon = tvAwardIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContestDetailWinnerCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContestDetailWinnerCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams suited to that
    // parent. The attach, when requested, follows and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_contest_detail_winner_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContestDetailWinnerCardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A successful pass returns inside the block. Breaking out leaves id on the failed lookup, so
    // the throw after the block names exactly that view.
    missingId: {
      id = R.id.ivWinningDesignImage;
      TUrlImageView ivWinningDesignImage = rootView.findViewById(id);
      if (ivWinningDesignImage == null) {
        break missingId;
      }

      id = R.id.tvAwardIcon;
      AppCompatTextView tvAwardIcon = rootView.findViewById(id);
      if (tvAwardIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when both
      // children exist.
      return new LayoutContestDetailWinnerCardItemBinding((ConstraintLayout) rootView,
          ivWinningDesignImage, tvAwardIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
