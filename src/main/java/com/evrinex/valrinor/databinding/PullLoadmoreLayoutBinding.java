/*
 * Binds the pull_loadmore_layout tree, whose root is a SwipeRefreshLayout, to typed fields: a
 * nested FooterLayoutBinding for the footer child and the RecyclerView found under recycler_view.
 * inflate builds the tree and hands its root to bind. bind fails fast with a NullPointerException
 * naming the first required id it cannot find.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;

public final class PullLoadmoreLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FooterLayoutBinding footerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView, because bind fills both from the one root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private PullLoadmoreLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FooterLayoutBinding footerView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullLoadmoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullLoadmoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root itself is returned. A requested attach happens on the
    // next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.pull_loadmore_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullLoadmoreLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so a break leaves the failing id here for the
    // message.
    int id;
    missingId: {
      id = R.id.footerView;
      View footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }
      // Built before the recycler lookup, so an error inside FooterLayoutBinding.bind is thrown
      // first.
      FooterLayoutBinding binding_footerView = FooterLayoutBinding.bind(footerView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Not looked up by id, because the root itself is this view. A root of any other class
      // throws ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new PullLoadmoreLayoutBinding((SwipeRefreshLayout) rootView, binding_footerView,
          recyclerView, swipeRefreshLayout);
    }
    // Only a break reaches this line. The message carries the resource name of footerView or
    // recycler_view, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
