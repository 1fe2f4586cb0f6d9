/*
 * Binds a CardView-rooted layout that holds two ImageViews, ivBg and ivScribble, and exposes them
 * as final fields. inflate builds the view tree and may attach it; bind then resolves both
 * children by id, and getRoot returns the card.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;

public final class ViewZoomImageViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivScribble;

  private ViewZoomImageViewBinding(@NonNull CardView rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivScribble) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivScribble = ivScribble;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZoomImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZoomImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.view_zoom_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZoomImageViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go iv_bg, then iv_scribble. If both are absent, the exception names only iv_bg,
    // since the block exits at the first null.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_scribble;
      ImageView ivScribble = rootView.findViewById(id);
      if (ivScribble == null) {
        break missingId;
      }

      // The root must really be a CardView, or this cast throws ClassCastException.
      return new ViewZoomImageViewBinding((CardView) rootView, ivBg, ivScribble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
