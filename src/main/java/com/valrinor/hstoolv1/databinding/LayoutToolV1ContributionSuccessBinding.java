/*
 * A typed view binding for the contribution-success layout, holding its root FrameLayout and two
 * text views, tvCheckMyDesign and tvOk. inflate always inflates without attaching, adds the root
 * to parent when asked, and hands it to bind. bind looks up each required view by id and throws
 * NullPointerException naming the first one not found.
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
public final class LayoutToolV1ContributionSuccessBinding implements ViewBinding  {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvCheckMyDesign;

  @NonNull
  public final AppCompatTextView tvOk;

  @SuppressWarnings("NullableProblems")
  public LayoutToolV1ContributionSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvCheckMyDesign, @NonNull AppCompatTextView tvOk) {
    this.rootView = rootView;
    this.tvCheckMyDesign = tvCheckMyDesign;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolV1ContributionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the root is added to parent once, explicitly. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_tool_v1_contribution_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolV1ContributionSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the missing view's
    // id, which the throw below turns into a resource name.
    missingId: {
      id = R.id.tvCheckMyDesign;
      AppCompatTextView tvCheckMyDesign = rootView.findViewById(id);
      if (tvCheckMyDesign == null) {
        break missingId;
      }

      id = R.id.tvOk;
      AppCompatTextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a FrameLayout.
      return new LayoutToolV1ContributionSuccessBinding((FrameLayout) rootView, tvCheckMyDesign,
          tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
