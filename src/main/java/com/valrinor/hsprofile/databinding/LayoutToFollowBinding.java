/*
 * Connects the to-follow layout, a FrameLayout root with one AppCompatTextView, to typed
 * references. inflate builds the tree from R.layout.layout_to_follow and calls bind. With only one
 * view to check, bind uses a single if instead of a labeled block.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;

public final class LayoutToFollowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvTofollow;

  private LayoutToFollowBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvTofollow) {
    this.rootView = rootView;
    this.tvTofollow = tvTofollow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_to_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToFollowBinding bind(@NonNull View rootView) {
    // The layout ID is tv_tofollow, while the field is named tvTofollow.
    AppCompatTextView tvTofollow = rootView.findViewById(R.id.tv_tofollow);
    if (tvTofollow != null) {
      // The cast requires the layout's root to be a FrameLayout.
      return new LayoutToFollowBinding((FrameLayout) rootView, tvTofollow);
    }
    else {
      // The ID is repeated here because there is no shared id variable as in the multi-view
      // bindings.
      String missingId = rootView.getResources().getResourceName(R.id.tv_tofollow);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
