/*
 * Binds the activity_following_list layout to typed fields: a LinearLayout root, a FrameLayout
 * list container, a FitImmersiveLayout toolbar, a close image and ivFollowingTitle. inflate
 * creates the view tree and hands it to bind. bind can also be called on a tree inflated
 * elsewhere. Either way, bind returns only when all four views exist, and otherwise throws with
 * the first missing id.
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

public final class ActivityFollowingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFollowingListContainer;

  @NonNull
  public final FitImmersiveLayout flFollowingToolbar;

  @NonNull
  public final AppCompatImageView ivFollowingClose;

  /**
   * Declared and looked up as AppCompatTextView. A view of another class under this id would fail
   * in bind with ClassCastException at the assignment.
   */
  @NonNull
  public final AppCompatTextView ivFollowingTitle;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private ActivityFollowingListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFollowingListContainer,
      @NonNull FitImmersiveLayout flFollowingToolbar, @NonNull AppCompatImageView ivFollowingClose,
      @NonNull AppCompatTextView ivFollowingTitle) {
    this.rootView = rootView;
    this.flFollowingListContainer = flFollowingListContainer;
    this.flFollowingToolbar = flFollowingToolbar;
    this.ivFollowingClose = ivFollowingClose;
    this.ivFollowingTitle = ivFollowingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, with the parent, if any,
    // used only to build layout params.
    View root = inflater.inflate(R.layout.activity_following_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent would fail here, so callers must pass a parent in
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowingListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks out with id set to that view, skipping any later
    // lookups.
    missingId: {
      id = R.id.flFollowingListContainer;
      FrameLayout flFollowingListContainer = rootView.findViewById(id);
      if (flFollowingListContainer == null) {
        break missingId;
      }

      id = R.id.flFollowingToolbar;
      FitImmersiveLayout flFollowingToolbar = rootView.findViewById(id);
      if (flFollowingToolbar == null) {
        break missingId;
      }

      id = R.id.ivFollowingClose;
      AppCompatImageView ivFollowingClose = rootView.findViewById(id);
      if (ivFollowingClose == null) {
        break missingId;
      }

      id = R.id.ivFollowingTitle;
      AppCompatTextView ivFollowingTitle = rootView.findViewById(id);
      if (ivFollowingTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws after every view has been
      // found.
      return new ActivityFollowingListBinding((LinearLayout) rootView, flFollowingListContainer,
          flFollowingToolbar, ivFollowingClose, ivFollowingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Resolves the id to its resource name so the exception says which view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
