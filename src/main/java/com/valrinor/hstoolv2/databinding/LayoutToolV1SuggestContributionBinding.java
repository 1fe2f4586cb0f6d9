/*
 * Binds the layout_tool_v1_suggest_contribution layout, whose root is a FrameLayout, to three
 * typed AppCompatTextView fields. Either inflate overload builds the view tree and passes its root
 * to bind. bind resolves each child by id and builds the binding only when every child exists.
 * Otherwise it throws, naming the child that is missing.
 */
package com.valrinor.hstoolv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hstoolv2.R;

public final class LayoutToolV1SuggestContributionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvContribution;

  @NonNull
  public final AppCompatTextView tvFinish;

  @NonNull
  public final AppCompatTextView tvTip;

  private LayoutToolV1SuggestContributionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvContribution, @NonNull AppCompatTextView tvFinish,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.tvContribution = tvContribution;
    this.tvFinish = tvFinish;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolV1SuggestContributionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolV1SuggestContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so attaching happens only through addView when attachToParent
    // is set. In that case parent must not be null.
    View root = inflater.inflate(R.layout.layout_tool_v1_suggest_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolV1SuggestContributionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block to the shared error path that follows it.
    missingId: {
      id = R.id.tvContribution;
      AppCompatTextView tvContribution = rootView.findViewById(id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      AppCompatTextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Every child was found; casting rootView fails if the layout's top view is not a
      // FrameLayout.
      return new LayoutToolV1SuggestContributionBinding((FrameLayout) rootView, tvContribution,
          tvFinish, tvTip);
    }
    // id was set just before the failing findViewById, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
