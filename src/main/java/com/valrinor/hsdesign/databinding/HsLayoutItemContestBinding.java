/*
 * Binds a contest list item layout, whose root is a LinearLayout, to ten required child views.
 * These include two FrameLayouts, two TUrlImageViews and an HSContestStatusView. Callers obtain an
 * instance through inflate, which creates the hierarchy and delegates to bind, or through bind on
 * a view they already hold. bind resolves the children one by one in a fixed order. It constructs
 * the binding only if every lookup succeeds and otherwise throws with the name of the first ID
 * that failed.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;
import com.valrinor.hsdesign.widget.HSContestStatusView;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class HsLayoutItemContestBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which types the root as LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final TUrlImageView image;

  @NonNull
  public final TUrlImageView imgBar;

  @NonNull
  public final AppCompatImageView ivToolLimit;

  @NonNull
  public final FrameLayout selected;

  @NonNull
  public final HSContestStatusView statusView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvView;

  private HsLayoutItemContestBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBg,
      @NonNull TUrlImageView image, @NonNull TUrlImageView imgBar,
      @NonNull AppCompatImageView ivToolLimit, @NonNull FrameLayout selected,
      @NonNull HSContestStatusView statusView, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvSubmit, @NonNull AppCompatTextView tvView) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.image = image;
    this.imgBar = imgBar;
    this.ivToolLimit = ivToolLimit;
    this.selected = selected;
    this.statusView = statusView;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsLayoutItemContestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsLayoutItemContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item's own root even when a parent
    // is supplied. The parent is then used only for layout params unless attachment follows.
    View root = inflater.inflate(R.layout.hs_layout_item_contest, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsLayoutItemContestBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the error path can report it after a break.
    int id;
    // The lookup order below decides which ID is reported when several are missing. For example,
    // if both imgBar and tvName are absent, imgBar is named because it is checked first.
    missingId: {
      id = R.id.flBg;
      FrameLayout flBg = (FrameLayout) rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.image;
      TUrlImageView image = (TUrlImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgBar;
      TUrlImageView imgBar = (TUrlImageView) rootView.findViewById(id);
      if (imgBar == null) {
        break missingId;
      }

      id = R.id.ivToolLimit;
      AppCompatImageView ivToolLimit = (AppCompatImageView) rootView.findViewById(id);
      if (ivToolLimit == null) {
        break missingId;
      }

      id = R.id.selected;
      FrameLayout selected = (FrameLayout) rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.statusView;
      // If the view found under this ID is not an HSContestStatusView, the cast throws
      // ClassCastException rather than the missing-view exception.
      HSContestStatusView statusView = (HSContestStatusView) rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AppCompatTextView tvSubmit = (AppCompatTextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvView;
      AppCompatTextView tvView = (AppCompatTextView) rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // Constructed only after all ten lookups returned non-null, so every public field is set.
      // The root cast requires rootView to be a LinearLayout.
      return new HsLayoutItemContestBinding((LinearLayout) rootView, flBg, image, imgBar,
          ivToolLimit, selected, statusView, tvCount, tvName, tvSubmit, tvView);
    }
    // Turns the numeric ID back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
