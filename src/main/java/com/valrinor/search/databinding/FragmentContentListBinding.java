/*
 * Binds the content list layout, fragment_content_list, to a LinearLayout root and six children:
 * two FrameLayout containers, a filter icon, a loading view and two RecyclerViews. inflate builds
 * the tree with the given inflater and passes the root to bind. bind fills the fields in one pass,
 * or throws before any instance exists.
 */
package com.valrinor.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.search.R;
import com.talvario.commonview.LoadingView;

public final class FragmentContentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContestFilterPopContainer;

  @NonNull
  public final FrameLayout flFilterBarContainer;

  @NonNull
  public final AppCompatImageView ivMultiClusterFilter;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvDropDownFilterTag;

  /**
   * Only bind calls this, once all six lookups have succeeded.
   */
  private FragmentContentListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContestFilterPopContainer,
      @NonNull FrameLayout flFilterBarContainer, @NonNull AppCompatImageView ivMultiClusterFilter,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvDropDownFilterTag) {
    this.rootView = rootView;
    this.flContestFilterPopContainer = flContestFilterPopContainer;
    this.flFilterBarContainer = flFilterBarContainer;
    this.ivMultiClusterFilter = ivMultiClusterFilter;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.rvDropDownFilterTag = rvDropDownFilterTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root default layout params and leaves it detached, so
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, even when a parent is given. The parent only shapes the
    // root's layout params, and the return value stays the inflated LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.fragment_content_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers that attach must pass a
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // findViewById searches rootView and everything below it. If recyclerView is absent, id is
    // left at R.id.recyclerView and rvDropDownFilterTag is never looked up.
    missingId: {
      id = R.id.flContestFilterPopContainer;
      FrameLayout flContestFilterPopContainer = rootView.findViewById(id);
      if (flContestFilterPopContainer == null) {
        break missingId;
      }

      id = R.id.flFilterBarContainer;
      FrameLayout flFilterBarContainer = rootView.findViewById(id);
      if (flFilterBarContainer == null) {
        break missingId;
      }

      id = R.id.ivMultiClusterFilter;
      AppCompatImageView ivMultiClusterFilter = rootView.findViewById(id);
      if (ivMultiClusterFilter == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvDropDownFilterTag;
      RecyclerView rvDropDownFilterTag = rootView.findViewById(id);
      if (rvDropDownFilterTag == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentContentListBinding((LinearLayout) rootView, flContestFilterPopContainer,
          flFilterBarContainer, ivMultiClusterFilter, loadingView, recyclerView,
          rvDropDownFilterTag);
    }
    // The resource name makes the exception message readable, for example naming the recyclerView
    // entry in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
