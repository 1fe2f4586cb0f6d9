/*
 * Wraps the hs_search_item_user_design_image layout, a FrameLayout holding a single TUrlImageView,
 * in a typed binding created either by inflating the layout or by binding a view that already
 * exists.
 */
package com.valrinor.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.search.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class HsSearchItemUserDesignImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TUrlImageView ivImage;

  private HsSearchItemUserDesignImageBinding(@NonNull FrameLayout rootView,
      @NonNull TUrlImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsSearchItemUserDesignImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false inflates the layout detached, with no parent to resolve its
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsSearchItemUserDesignImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so the returned root is the layout
    // itself; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.hs_search_item_user_design_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsSearchItemUserDesignImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On failure, id still holds R.id.ivImage, which the code after the block uses in the error
    // message.
    missingId: {
      id = R.id.ivImage;
      TUrlImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout.
      return new HsSearchItemUserDesignImageBinding((FrameLayout) rootView, ivImage);
    }
    // The numeric ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
