/*
 * A typed view binding for the suggest-contribution layout, holding its root FrameLayout and three
 * text views: tvContribution, tvFinish and tvTip. inflate always inflates without attaching, adds
 * the root to parent when asked, then calls bind. bind looks the views up in order and throws
 * NullPointerException naming the first one that is absent.
 */
package com.valrinor.hstoolv1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hstoolv1.R;

@SuppressWarnings("unchecked")
public final class LayoutToolV1SuggestContributionBinding implements ViewBinding  {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvContribution;

  @NonNull
  public final AppCompatTextView tvFinish;

  @NonNull
  public final AppCompatTextView tvTip;

  @SuppressWarnings("NullableProblems")
  public LayoutToolV1SuggestContributionBinding(@NonNull FrameLayout rootView,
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
  public static LayoutToolV1SuggestContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added at most once below. Passing attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_tool_v1_suggest_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolV1SuggestContributionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the labeled block with id set to that view's id. For example, if
    // tvFinish is absent, id stays R.id.tvFinish and tvTip is never looked up.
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

      // The cast requires the layout's root view to be a FrameLayout.
      return new LayoutToolV1SuggestContributionBinding((FrameLayout) rootView, tvContribution,
          tvFinish, tvTip);
    }
    // getResourceName turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
