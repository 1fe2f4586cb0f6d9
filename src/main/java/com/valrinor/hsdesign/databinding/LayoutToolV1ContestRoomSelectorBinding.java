/*
 * Binds the contest room selector layout, whose root is a LinearLayout holding a DesignerTabLayout
 * tab strip and a ViewPager2 pager, to typed fields. Both inflate overloads end in bind. bind
 * looks up each child by id and either returns a binding holding the root and both views or throws
 * an exception naming the first id it could not find.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valrinor.hsdesign.R;
import com.talvario.commonview.DesignerTabLayout;

public final class LayoutToolV1ContestRoomSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DesignerTabLayout tlContestRoomSelectorTab;

  @NonNull
  public final ViewPager2 vpContestRoomSelectorPager;

  private LayoutToolV1ContestRoomSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull DesignerTabLayout tlContestRoomSelectorTab,
      @NonNull ViewPager2 vpContestRoomSelectorPager) {
    this.rootView = rootView;
    this.tlContestRoomSelectorTab = tlContestRoomSelectorTab;
    this.vpContestRoomSelectorPager = vpContestRoomSelectorPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolV1ContestRoomSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * params. When attachToParent is true, the root is then added with addView, which matches what
   * LayoutInflater would do in one step.
   */
  @NonNull
  public static LayoutToolV1ContestRoomSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tool_v1_contest_room_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolV1ContestRoomSelectorBinding bind(@NonNull View rootView) {
    // Remembers the id of the first view that could not be found.
    int id;
    // Each lookup sets id before it searches, so a break out of this labelled block leaves id
    // holding the view that was missing. The tab is checked before the pager.
    missingId: {
      id = R.id.tlContestRoomSelectorTab;
      DesignerTabLayout tlContestRoomSelectorTab = rootView.findViewById(id);
      if (tlContestRoomSelectorTab == null) {
        break missingId;
      }

      id = R.id.vpContestRoomSelectorPager;
      ViewPager2 vpContestRoomSelectorPager = rootView.findViewById(id);
      if (vpContestRoomSelectorPager == null) {
        break missingId;
      }

      // The cast relies on the given view being the layout's LinearLayout root.
      return new LayoutToolV1ContestRoomSelectorBinding((LinearLayout) rootView,
          tlContestRoomSelectorTab, vpContestRoomSelectorPager);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
