/*
 * Maps the fragment_community layout onto typed fields for its app bar, image buttons, list,
 * refresh container, tab bar, guide text and pager. A caller inflates through either inflate
 * overload or passes an existing view to bind. bind finds each required child by id in a fixed
 * order and stops at the first one missing, throwing with that view's resource name. Only when all
 * eleven lookups succeed does it call the private constructor, so a returned binding never holds a
 * null field.
 */
package com.valrinor.hscommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.valrinor.hscommunity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvario.commonview.DesignerTabLayout;
import com.taobao.uikit.feature.view.TRecyclerView;

public final class FragmentCommunityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout ablCommunity;

  @NonNull
  public final AppCompatImageView imgFeedback;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final AppCompatImageView ivCommunityAddDesignGuideHorn;

  @NonNull
  public final AppCompatImageView ivMyProfileDesignEntrance;

  @NonNull
  public final AppCompatImageView ivMyProfileDesignEntranceClose;

  @NonNull
  public final TRecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final DesignerTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvCommunityAddDesignGuide;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Reached only from bind, after all eleven lookups have passed the null checks.
   */
  private FragmentCommunityBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout ablCommunity, @NonNull AppCompatImageView imgFeedback,
      @NonNull AppCompatImageView imgSearch,
      @NonNull AppCompatImageView ivCommunityAddDesignGuideHorn,
      @NonNull AppCompatImageView ivMyProfileDesignEntrance,
      @NonNull AppCompatImageView ivMyProfileDesignEntranceClose,
      @NonNull TRecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull DesignerTabLayout tabLayout,
      @NonNull AppCompatTextView tvCommunityAddDesignGuide, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.ablCommunity = ablCommunity;
    this.imgFeedback = imgFeedback;
    this.imgSearch = imgSearch;
    this.ivCommunityAddDesignGuideHorn = ivCommunityAddDesignGuideHorn;
    this.ivMyProfileDesignEntrance = ivMyProfileDesignEntrance;
    this.ivMyProfileDesignEntranceClose = ivMyProfileDesignEntranceClose;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tvCommunityAddDesignGuide = tvCommunityAddDesignGuide;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are dropped and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching
    // happens in the explicit addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. Views after a missing one are never
      // searched, so only one missing id is reported per call.
      id = R.id.ablCommunity;
      // findViewById searches rootView and its descendants. A view found under this id but of
      // another class throws ClassCastException on assignment, not the missing-view error.
      AppBarLayout ablCommunity = rootView.findViewById(id);
      if (ablCommunity == null) {
        break missingId;
      }

      id = R.id.imgFeedback;
      AppCompatImageView imgFeedback = rootView.findViewById(id);
      if (imgFeedback == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      AppCompatImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.ivCommunityAddDesignGuideHorn;
      AppCompatImageView ivCommunityAddDesignGuideHorn = rootView.findViewById(id);
      if (ivCommunityAddDesignGuideHorn == null) {
        break missingId;
      }

      id = R.id.ivMyProfileDesignEntrance;
      AppCompatImageView ivMyProfileDesignEntrance = rootView.findViewById(id);
      if (ivMyProfileDesignEntrance == null) {
        break missingId;
      }

      id = R.id.ivMyProfileDesignEntranceClose;
      AppCompatImageView ivMyProfileDesignEntranceClose = rootView.findViewById(id);
      if (ivMyProfileDesignEntranceClose == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      TRecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DesignerTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCommunityAddDesignGuide;
      AppCompatTextView tvCommunityAddDesignGuide = rootView.findViewById(id);
      if (tvCommunityAddDesignGuide == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root itself is never looked up. If the layout's root is not a FrameLayout, this cast
      // throws ClassCastException.
      return new FragmentCommunityBinding((FrameLayout) rootView, ablCommunity, imgFeedback,
          imgSearch, ivCommunityAddDesignGuideHorn, ivMyProfileDesignEntrance,
          ivMyProfileDesignEntranceClose, recyclerview, refreshLayout, tabLayout,
          tvCommunityAddDesignGuide, viewpager);
    }
    // id still holds the value that failed. For example, if tabLayout is absent, the message ends
    // with the full "package:id/tabLayout" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
