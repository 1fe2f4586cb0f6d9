/*
 * Binds the layout_contest_detail_winner_cards layout to typed references: a ConstraintLayout
 * root, a DotCarouselIndicator, a TextView and two ViewPager2 instances. inflate creates the tree
 * and passes its root to bind. bind resolves the four children in a fixed order and either returns
 * an instance with all of them set or throws, naming the first id missing. The two pagers are
 * looked up by separate ids, viewpager and viewpager2, and are stored as distinct fields.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valrinor.hsdesign.R;
import com.talvario.commonview.carousel.DotCarouselIndicator;

/**
 * View binding class for layout_contest_detail_winner_cards.xml.
 */
public final class LayoutContestDetailWinnerCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotCarouselIndicator indicator;

  @NonNull
  public final TextView tvAwardType;

  /**
   * Has the same type as viewpager2, so only the field name tells the two pagers apart at a call
   * site.
   */
  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Private; bind is the only caller and passes the four children only after all of them are
   * found.
   */
  private LayoutContestDetailWinnerCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotCarouselIndicator indicator, @NonNull TextView tvAwardType,
      @NonNull ViewPager2 viewpager, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvAwardType = tvAwardType;
    this.viewpager = viewpager;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContestDetailWinnerCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContestDetailWinnerCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root without attaching it. With attachToParent
    // true, the following addView requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_contest_detail_winner_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContestDetailWinnerCardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order indicator, tvAwardType, viewpager, viewpager2. If viewpager2 alone
    // is absent, the first three succeed and the exception names viewpager2.
    missingId: {
      id = R.id.indicator;
      DotCarouselIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tvAwardType;
      TextView tvAwardType = rootView.findViewById(id);
      if (tvAwardType == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = rootView.findViewById(id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type fails this cast.
      return new LayoutContestDetailWinnerCardsBinding((ConstraintLayout) rootView, indicator,
          tvAwardType, viewpager, viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
