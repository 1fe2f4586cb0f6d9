/*
 * Binds the fragment_base_paging layout, whose FrameLayout root holds a loading view, a
 * RecyclerView and a SmartRefreshLayout. inflate creates the tree, and bind collects the three
 * children by id in that order. bind returns a binding whose flRoot and rootView are the same
 * view, or throws NullPointerException for the first child not found.
 */
package com.allemex.businessimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvario.commonview.LoadingView;

public final class FragmentBasePagingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root itself, so flRoot and getRoot return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentBasePagingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasePagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasePagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added; addView below does the adding and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_paging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasePagingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before any id is assigned; if the root is not a FrameLayout, this cast throws
      // ClassCastException rather than reaching the missing-id message.
      FrameLayout flRoot = (FrameLayout) rootView;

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

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new FragmentBasePagingBinding((FrameLayout) rootView, flRoot, loadingView,
          recyclerView, smartRefreshLayout);
    }
    // id holds whichever of loadingView, recyclerView or smartRefreshLayout was last looked up,
    // which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
