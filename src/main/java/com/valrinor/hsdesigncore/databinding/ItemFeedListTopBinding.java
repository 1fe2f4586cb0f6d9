/*
 * Gives a typed handle to the LinearLayout root of the feed list top layout, with no child views
 * bound. inflate creates the root and passes it to bind, which checks it and casts it.
 */
package com.valrinor.hsdesigncore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesigncore.R;

public final class ItemFeedListTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemFeedListTopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than parent,
    // which bind then casts.
    View root = inflater.inflate(R.layout.item_feed_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedListTopBinding bind(@NonNull View rootView) {
    // The only check made on the view; a root of any class other than LinearLayout throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFeedListTopBinding((LinearLayout) rootView);
  }
}
