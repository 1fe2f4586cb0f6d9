/*
 * Wraps a layout with no referenced children, so the binding holds only its LinearLayout root.
 * Inflating passes the new root to bind, which checks it for null and casts it.
 */
package com.valrinor.hscommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hscommunity.R;

public final class LayoutCommunityFollowTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutCommunityFollowTopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunityFollowTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityFollowTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_community_follow_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunityFollowTopBinding bind(@NonNull View rootView) {
    // With no child lookups, the only failure bind reports itself is a null root, thrown with the
    // message "rootView". A root of another type fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCommunityFollowTopBinding((LinearLayout) rootView);
  }
}
