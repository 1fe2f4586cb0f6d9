/*
 * Holds typed references to a tab group and a ViewPager2 under a LinearLayout root, taken from
 * R.layout.fragment_contest_submitter_my_design. inflate builds the tree and hands its root to
 * bind, and bind can also be used on a root inflated elsewhere. Lookups run tab first, then
 * viewpager. The first null result ends the labeled block and is reported by resource name, so
 * only one missing id is named even if both are absent.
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

import com.allemex.businessimpl.widget.HSCategoryGroup;
import com.valrinor.hsdesign.R;

public final class FragmentContestSubmitterMyDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HSCategoryGroup tab;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentContestSubmitterMyDesignBinding(@NonNull LinearLayout rootView,
      @NonNull HSCategoryGroup tab, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tab = tab;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContestSubmitterMyDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestSubmitterMyDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes only the root's layout params; the root is added afterwards, so
    // the returned binding always wraps the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_contest_submitter_my_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContestSubmitterMyDesignBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tab;
      HSCategoryGroup tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentContestSubmitterMyDesignBinding((LinearLayout) rootView, tab, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
