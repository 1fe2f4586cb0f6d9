/*
 * Binds one design banner item layout: a ConstraintLayout root that holds an image view and five
 * text views. inflate creates the tree from R.layout.fragment_design_banner_item and passes its
 * root to bind. bind resolves the six ids in a fixed order and builds the holder only when all of
 * them are found. An instance therefore exists only when every field is non-null, and callers can
 * update the texts and image through the fields without repeating any lookup. A missing id ends
 * bind with a NullPointerException naming that id.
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

public final class FragmentDesignBannerItemBinding implements ViewBinding {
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

  private FragmentDesignBannerItemBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the exact view that bind received, typed as ConstraintLayout, so callers can add it to
   * a container without another lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_design_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignBannerItemBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing:
      // contentButton is checked first and tvDesignBannerItemSubTitle last.
      id = R.id.contentButton;
      AppCompatTextView contentButton = rootView.findViewById(id);
      if (contentButton == null) {
        break missingId;
      }

      id = R.id.ivDesignBannerItemBg;
      // The declared image view type must match the view in the layout, or the assignment throws
      // ClassCastException instead of reaching the null check.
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

      return new FragmentDesignBannerItemBinding((ConstraintLayout) rootView, contentButton,
          ivDesignBannerItemBg, tvDesignBannerItemBtn, tvDesignBannerItemBubble,
          tvDesignBannerItemMainTitle, tvDesignBannerItemSubTitle);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
