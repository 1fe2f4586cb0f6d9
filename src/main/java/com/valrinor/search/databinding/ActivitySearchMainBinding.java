/*
 * Wraps the search screen layout, activity_search_main, in an object that holds its
 * ConstraintLayout root and ten child views as final fields. Callers either call inflate, which
 * builds the view tree and hands it to bind, or call bind on a tree that already exists. bind
 * looks up each child by id once, so the fields keep pointing at those view instances and each new
 * inflation needs its own binding.
 */
package com.valrinor.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valrinor.search.R;
import com.talvario.commonview.DesignerTabLayout;
import com.talvario.commonview.FitImmersiveLayout;

public final class ActivitySearchMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView preSearchList;

  @NonNull
  public final FragmentContainerView searchHistory;

  @NonNull
  public final Group searchResultGroup;

  @NonNull
  public final DesignerTabLayout tabLayout;

  @NonNull
  public final FitImmersiveLayout toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so the only way to get an instance is through bind, and only after every lookup has
   * returned a view; this is why every field can be non-null.
   */
  private ActivitySearchMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView ivClear, @NonNull View line,
      @NonNull RecyclerView preSearchList, @NonNull FragmentContainerView searchHistory,
      @NonNull Group searchResultGroup, @NonNull DesignerTabLayout tabLayout,
      @NonNull FitImmersiveLayout toolbar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.ivClear = ivClear;
    this.line = line;
    this.preSearchList = preSearchList;
    this.searchHistory = searchHistory;
    this.searchResultGroup = searchResultGroup;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root. Passing false means
    // the inflater returns the inflated root, not the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_search_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMainBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in field order and stop at the first null, so only one missing id is reported
    // even if several are absent. For example, if etSearch is found but imgBack is not, id still
    // holds R.id.imgBack when control leaves the block.
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.preSearchList;
      RecyclerView preSearchList = rootView.findViewById(id);
      if (preSearchList == null) {
        break missingId;
      }

      id = R.id.searchHistory;
      FragmentContainerView searchHistory = rootView.findViewById(id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.searchResultGroup;
      Group searchResultGroup = rootView.findViewById(id);
      if (searchResultGroup == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DesignerTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FitImmersiveLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; a tree with another root type fails this cast
      // with ClassCastException even if all ten children exist.
      return new ActivitySearchMainBinding((ConstraintLayout) rootView, etSearch, imgBack, ivClear,
          line, preSearchList, searchHistory, searchResultGroup, tabLayout, toolbar, viewpager);
    }
    // getResourceName turns the integer id into its package:id/entry form, so in the imgBack case
    // the message names that entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
