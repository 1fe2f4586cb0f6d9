/*
 * Binds one banner loop item's layout to typed views: a background image, a button text, a bubble,
 * main and sub titles, and a content button. inflate builds the tree from
 * R.layout.design_banner_loop_item. bind checks all six ids in order and builds the binding only
 * when each is found and the root is a ConstraintLayout.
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

public final class DesignBannerLoopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contentButton;

  @NonNull
  public final TUrlImageView ivDesignBannerItemBg;

  @NonNull
  public final AppCompatTextView tvDesignBannerItemBtn;

  @NonNull
  public final AppCompatTextView tvDesignBannerItemBubble;

  @NonNull
  public final AppCompatTextView tvDesignBannerItemMainTitle;

  @NonNull
  public final AppCompatTextView tvDesignBannerItemSubTitle;

  private DesignBannerLoopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contentButton, @NonNull TUrlImageView ivDesignBannerItemBg,
      @NonNull AppCompatTextView tvDesignBannerItemBtn,
      @NonNull AppCompatTextView tvDesignBannerItemBubble,
      @NonNull AppCompatTextView tvDesignBannerItemMainTitle,
      @NonNull AppCompatTextView tvDesignBannerItemSubTitle) {
    this.rootView = rootView;
    this.contentButton = contentButton;
    this.ivDesignBannerItemBg = ivDesignBannerItemBg;
    this.tvDesignBannerItemBtn = tvDesignBannerItemBtn;
    this.tvDesignBannerItemBubble = tvDesignBannerItemBubble;
    this.tvDesignBannerItemMainTitle = tvDesignBannerItemMainTitle;
    this.tvDesignBannerItemSubTitle = tvDesignBannerItemSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static DesignBannerLoopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the item is neither attached nor sized from a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignBannerLoopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the item root take the parent's layout params, while the
    // inflater still returns the item root itself, which bind needs. Attaching happens below.
    View root = inflater.inflate(R.layout.design_banner_loop_item, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignBannerLoopItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    missingId: {
      // This is the first of six lookups; the first null breaks out with id naming that view.
      id = R.id.contentButton;
      AppCompatTextView contentButton = rootView.findViewById(id);
      if (contentButton == null) {
        break missingId;
      }

      id = R.id.ivDesignBannerItemBg;
      TUrlImageView ivDesignBannerItemBg = rootView.findViewById(id);
      if (ivDesignBannerItemBg == null) {
        break missingId;
      }

      id = R.id.tvDesignBannerItemBtn;
      AppCompatTextView tvDesignBannerItemBtn = rootView.findViewById(id);
      if (tvDesignBannerItemBtn == null) {
        break missingId;
      }

      id = R.id.tvDesignBannerItemBubble;
      AppCompatTextView tvDesignBannerItemBubble = rootView.findViewById(id);
      if (tvDesignBannerItemBubble == null) {
        break missingId;
      }

      id = R.id.tvDesignBannerItemMainTitle;
      AppCompatTextView tvDesignBannerItemMainTitle = rootView.findViewById(id);
      if (tvDesignBannerItemMainTitle == null) {
        break missingId;
      }

      id = R.id.tvDesignBannerItemSubTitle;
      AppCompatTextView tvDesignBannerItemSubTitle = rootView.findViewById(id);
      if (tvDesignBannerItemSubTitle == null) {
        break missingId;
      }

      // Reached only when all six views exist; the cast requires the root to be a
      // ConstraintLayout.
      return new DesignBannerLoopItemBinding((ConstraintLayout) rootView, contentButton,
          ivDesignBannerItemBg, tvDesignBannerItemBtn, tvDesignBannerItemBubble,
          tvDesignBannerItemMainTitle, tvDesignBannerItemSubTitle);
    }
    // For example, a missing tvDesignBannerItemBubble leaves id at R.id.tvDesignBannerItemBubble,
    // and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so every field of a built binding is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
