/*
 * Binds the activity_follower_list layout: a LinearLayout root that must contain a FrameLayout
 * list container, a FitImmersiveLayout toolbar, a close image and a title text. Instances come
 * only from bind, which inflate calls after inflating the layout. bind checks the four ids in
 * declaration order and throws NullPointerException naming the first one it cannot find.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;
import com.talvario.commonview.FitImmersiveLayout;

public final class ActivityFollowerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFollowerListContainer;

  @NonNull
  public final FitImmersiveLayout flFollowerToolbar;

  @NonNull
  public final AppCompatImageView ivFollowerClose;

  @NonNull
  public final AppCompatTextView tvFollowerTitle;

  /**
   * Private, and called from bind only after each lookup has returned non-null.
   */
  private ActivityFollowerListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFollowerListContainer,
      @NonNull FitImmersiveLayout flFollowerToolbar, @NonNull AppCompatImageView ivFollowerClose,
      @NonNull AppCompatTextView tvFollowerTitle) {
    this.rootView = rootView;
    this.flFollowerListContainer = flFollowerListContainer;
    this.flFollowerToolbar = flFollowerToolbar;
    this.ivFollowerClose = ivFollowerClose;
    this.tvFollowerTitle = tvFollowerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and attaching happens separately below. With
    // attachToRoot false, inflate returns the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_follower_list, parent, false);
    if (attachToParent) {
      // Depends on parent being non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowerListBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup's id, so a break exits with the missing view's id ready for the
    // message.
    missingId: {
      id = R.id.flFollowerListContainer;
      FrameLayout flFollowerListContainer = rootView.findViewById(id);
      if (flFollowerListContainer == null) {
        break missingId;
      }

      id = R.id.flFollowerToolbar;
      FitImmersiveLayout flFollowerToolbar = rootView.findViewById(id);
      if (flFollowerToolbar == null) {
        break missingId;
      }

      id = R.id.ivFollowerClose;
      AppCompatImageView ivFollowerClose = rootView.findViewById(id);
      if (ivFollowerClose == null) {
        break missingId;
      }

      id = R.id.tvFollowerTitle;
      AppCompatTextView tvFollowerTitle = rootView.findViewById(id);
      if (tvFollowerTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups succeed, so a wrong root class
      // surfaces after the id checks as a ClassCastException.
      return new ActivityFollowerListBinding((LinearLayout) rootView, flFollowerListContainer,
          flFollowerToolbar, ivFollowerClose, tvFollowerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer, so the absent view can be
    // identified.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
