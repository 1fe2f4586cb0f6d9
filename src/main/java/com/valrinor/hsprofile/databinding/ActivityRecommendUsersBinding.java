/*
 * Gives typed access to the views of the activity_recommend_users layout: a FrameLayout list
 * container and a close icon under a ConstraintLayout root. Both inflate overloads parse the
 * layout and pass its root to bind. bind looks up each child by id in a fixed order and builds the
 * holder only when every lookup succeeds; otherwise the first missing child stops binding with a
 * NullPointerException naming its resource.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;

public final class ActivityRecommendUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRecommendUsersList;

  @NonNull
  public final AppCompatImageView ivRecommendUsersClose;

  /**
   * Private, so a holder is only made by bind after both children were found non-null.
   */
  private ActivityRecommendUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRecommendUsersList,
      @NonNull AppCompatImageView ivRecommendUsersClose) {
    this.rootView = rootView;
    this.flRecommendUsersList = flRecommendUsersList;
    this.ivRecommendUsersClose = ivRecommendUsersClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a container; adding it somewhere is
    // up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through: parent only supplies the root's layout params here,
    // and attaching is done below on request.
    View root = inflater.inflate(R.layout.activity_recommend_users, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendUsersBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.flRecommendUsersList;
      FrameLayout flRecommendUsersList = rootView.findViewById(id);
      if (flRecommendUsersList == null) {
        break missingId;
      }

      id = R.id.ivRecommendUsersClose;
      AppCompatImageView ivRecommendUsersClose = rootView.findViewById(id);
      if (ivRecommendUsersClose == null) {
        break missingId;
      }

      return new ActivityRecommendUsersBinding((ConstraintLayout) rootView, flRecommendUsersList,
          ivRecommendUsersClose);
    }
    // Reached only through a break, with id set to the lookup that failed; if the list container
    // is found but the close icon is not, the close icon's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
