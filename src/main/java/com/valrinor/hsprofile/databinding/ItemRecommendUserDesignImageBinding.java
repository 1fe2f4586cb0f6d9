/*
 * Inflates or binds the item_recommend_user_design_image layout, a FrameLayout root holding one
 * TUrlImageView found by id, and throws naming that id if the view is absent.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class ItemRecommendUserDesignImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TUrlImageView ivImage;

    private ItemRecommendUserDesignImageBinding(
        @NonNull FrameLayout rootView,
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
    public static ItemRecommendUserDesignImageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendUserDesignImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // false makes inflate return the new FrameLayout itself, not the parent, so bind searches
      // the right tree. Attaching happens on the next lines.
      View root = inflater.inflate(R.layout.item_recommend_user_design_image, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemRecommendUserDesignImageBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.ivImage;
        // The only required child. If it is missing, the error path runs with id set to
        // R.id.ivImage.
        TUrlImageView ivImage = rootView.findViewById(id);
        if (ivImage == null) {
          break missingId;
        }

        // The root must be a FrameLayout, or the cast throws ClassCastException after the lookup
        // has passed.
        return new ItemRecommendUserDesignImageBinding((FrameLayout) rootView, ivImage);
      }
      // Reached only when ivImage was null. The message carries the resource name, such as
      // "<package>:id/ivImage".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
