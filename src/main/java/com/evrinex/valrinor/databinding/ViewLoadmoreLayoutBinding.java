/*
 * Binds a FrameLayout that holds a RecyclerView and an included footer, and exposes the footer as
 * its own nested binding rather than as a raw view. As in the other bindings, inflate ends in
 * bind, which finds each child by id and throws with the name of the first one that is absent.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;

public final class ViewLoadmoreLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FooterLayoutBinding footerView;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewLoadmoreLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FooterLayoutBinding footerView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadmoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadmoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.view_loadmore_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadmoreLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.footerView;
      // The footer is looked up as a plain View and handed to FooterLayoutBinding.bind, which
      // wraps it in its own binding before the recycler view is searched.
      View footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }
      FooterLayoutBinding binding_footerView = FooterLayoutBinding.bind(footerView);

      // If the recycler view is missing, the footer binding built above is discarded and the error
      // names recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewLoadmoreLayoutBinding((FrameLayout) rootView, binding_footerView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
