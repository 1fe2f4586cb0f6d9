/*
 * Holds typed references to the four child views of the fragment_contest_detail_competition
 * layout, whose root is a LinearLayout. Both inflate overloads delegate to bind, which finds a
 * FrameLayout, a SwitchLayoutGroup, an HSCategoryGroup and a ViewPager2 by ID. It stops at the
 * first absent view and throws with that view's resource name.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allemex.businessimpl.widget.HSCategoryGroup;
import com.allemex.businessimpl.widget.SwitchLayoutGroup;
import com.valrinor.hsdesign.R;

public final class FragmentContestDetailCompetitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContestDetailTabContainer;

  @NonNull
  public final SwitchLayoutGroup slgContestDetail;

  @NonNull
  public final HSCategoryGroup tlContestDetailTab;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentContestDetailCompetitionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContestDetailTabContainer,
      @NonNull SwitchLayoutGroup slgContestDetail, @NonNull HSCategoryGroup tlContestDetailTab,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.flContestDetailTabContainer = flContestDetailTabContainer;
    this.slgContestDetail = slgContestDetail;
    this.tlContestDetailTab = tlContestDetailTab;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContestDetailCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestDetailCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent supplies layout params without the view being added;
    // attachToParent then adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contest_detail_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContestDetailCompetitionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so breaking out of this block leaves the failing ID
    // for the error message. With slgContestDetail and viewpager both missing, the message names
    // slgContestDetail.
    missingId: {
      id = R.id.flContestDetailTabContainer;
      FrameLayout flContestDetailTabContainer = rootView.findViewById(id);
      if (flContestDetailTabContainer == null) {
        break missingId;
      }

      id = R.id.slgContestDetail;
      SwitchLayoutGroup slgContestDetail = rootView.findViewById(id);
      if (slgContestDetail == null) {
        break missingId;
      }

      id = R.id.tlContestDetailTab;
      HSCategoryGroup tlContestDetailTab = rootView.findViewById(id);
      if (tlContestDetailTab == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException only once every child has been found.
      return new FragmentContestDetailCompetitionBinding((LinearLayout) rootView,
          flContestDetailTabContainer, slgContestDetail, tlContestDetailTab, viewpager);
    }
    // Resolves the failing numeric ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
