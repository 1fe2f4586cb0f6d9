/*
 * Binds the activity_model_collections layout: a ConstraintLayout root plus a FrameLayout
 * container, a back image, a FitImmersiveLayout held as toolbar, and a page-name text view.
 * inflate creates the tree and hands it to bind. bind looks up each child by id and throws naming
 * the first one that is absent, so every public field of a returned binding is non-null.
 */
package com.valrinor.hsmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsmodel.R;
import com.talvario.commonview.FitImmersiveLayout;

public final class ActivityModelCollectionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final FitImmersiveLayout toolbar;

  @NonNull
  public final AppCompatTextView tvPageName;

  private ActivityModelCollectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatImageView ivBack,
      @NonNull FitImmersiveLayout toolbar, @NonNull AppCompatTextView tvPageName) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvPageName = tvPageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModelCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModelCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. When attachToParent is true the root is added
    // before bind runs, so a failing bind leaves it in parent.
    View root = inflater.inflate(R.layout.activity_model_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModelCollectionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The resource id is iv_back while the field is ivBack. A rename on either side must keep
      // this lookup pointing at the id used in the layout.
      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FitImmersiveLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPageName;
      AppCompatTextView tvPageName = rootView.findViewById(id);
      if (tvPageName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityModelCollectionsBinding((ConstraintLayout) rootView, container, ivBack,
          toolbar, tvPageName);
    }
    // id still holds the last id tried, which is the one that came back null. For example, it is
    // R.id.toolbar when container and iv_back were found but toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
