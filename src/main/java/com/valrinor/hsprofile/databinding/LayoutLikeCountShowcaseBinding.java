/*
 * Connects the like-count showcase layout to typed view references. An inflate overload builds the
 * view tree from R.layout.layout_like_count_showcase and passes its root to bind. bind finds five
 * required child views by ID and stores them with the LinearLayout root in one holder whose fields
 * are all final. Callers can instead call bind directly on a tree they already have; a missing
 * view ends in a NullPointerException that names its ID.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;

public final class LayoutLikeCountShowcaseBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout's top view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLikeShowcaseClose;

  @NonNull
  public final AppCompatImageView ivLikeShowcaseCountDecoLeft;

  @NonNull
  public final AppCompatImageView ivLikeShowcaseCountDecoRight;

  @NonNull
  public final AppCompatTextView tvLikeShowcaseCount;

  @NonNull
  public final AppCompatTextView tvLikeShowcaseDesc;

  private LayoutLikeCountShowcaseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLikeShowcaseClose,
      @NonNull AppCompatImageView ivLikeShowcaseCountDecoLeft,
      @NonNull AppCompatImageView ivLikeShowcaseCountDecoRight,
      @NonNull AppCompatTextView tvLikeShowcaseCount, @NonNull AppCompatTextView tvLikeShowcaseDesc) {
    this.rootView = rootView;
    this.ivLikeShowcaseClose = ivLikeShowcaseClose;
    this.ivLikeShowcaseCountDecoLeft = ivLikeShowcaseCountDecoLeft;
    this.ivLikeShowcaseCountDecoRight = ivLikeShowcaseCountDecoRight;
    this.tvLikeShowcaseCount = tvLikeShowcaseCount;
    this.tvLikeShowcaseDesc = tvLikeShowcaseDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLikeCountShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLikeCountShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater build matching layout params for the
    // root while attaching is left to addView below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_like_count_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLikeCountShowcaseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one failure exit. Each lookup stores its ID in id before breaking
    // out, so the message names the first view not found. For example, a missing left decoration
    // leaves id equal to R.id.ivLikeShowcaseCountDecoLeft.
    missingId: {
      id = R.id.ivLikeShowcaseClose;
      AppCompatImageView ivLikeShowcaseClose = rootView.findViewById(id);
      if (ivLikeShowcaseClose == null) {
        break missingId;
      }

      id = R.id.ivLikeShowcaseCountDecoLeft;
      AppCompatImageView ivLikeShowcaseCountDecoLeft = rootView.findViewById(id);
      if (ivLikeShowcaseCountDecoLeft == null) {
        break missingId;
      }

      id = R.id.ivLikeShowcaseCountDecoRight;
      AppCompatImageView ivLikeShowcaseCountDecoRight = rootView.findViewById(id);
      if (ivLikeShowcaseCountDecoRight == null) {
        break missingId;
      }

      id = R.id.tvLikeShowcaseCount;
      AppCompatTextView tvLikeShowcaseCount = rootView.findViewById(id);
      if (tvLikeShowcaseCount == null) {
        break missingId;
      }

      id = R.id.tvLikeShowcaseDesc;
      AppCompatTextView tvLikeShowcaseDesc = rootView.findViewById(id);
      if (tvLikeShowcaseDesc == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutLikeCountShowcaseBinding((LinearLayout) rootView, ivLikeShowcaseClose,
          ivLikeShowcaseCountDecoLeft, ivLikeShowcaseCountDecoRight, tvLikeShowcaseCount,
          tvLikeShowcaseDesc);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
