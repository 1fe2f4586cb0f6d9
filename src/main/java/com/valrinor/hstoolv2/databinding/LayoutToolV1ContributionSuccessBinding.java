/*
 * Binds the layout_tool_v1_contribution_success layout to typed fields. inflate builds the view
 * tree from the layout resource, and bind then finds three AppCompatTextView children by id and
 * wraps them with the root. Both inflate overloads end in bind, so a binding object always holds
 * non-null views. A missing child makes bind throw rather than return a partial binding. The root
 * is cast to FrameLayout, so the layout's top element has to be one.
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

public final class LayoutToolV1ContributionSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvCheckMyDesign;

  @NonNull
  public final AppCompatTextView tvContributeSuccessDesc;

  @NonNull
  public final AppCompatTextView tvOk;

  private LayoutToolV1ContributionSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvCheckMyDesign, @NonNull AppCompatTextView tvContributeSuccessDesc,
      @NonNull AppCompatTextView tvOk) {
    this.rootView = rootView;
    this.tvCheckMyDesign = tvCheckMyDesign;
    this.tvContributeSuccessDesc = tvContributeSuccessDesc;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolV1ContributionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolV1ContributionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and attaching is left to addView below. With attachToParent
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_tool_v1_contribution_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolV1ContributionSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // A failed lookup uses break to leave this labeled block and jump straight to the error code
    // below.
    missingId: {
      id = R.id.tvCheckMyDesign;
      AppCompatTextView tvCheckMyDesign = rootView.findViewById(id);
      if (tvCheckMyDesign == null) {
        break missingId;
      }

      id = R.id.tvContributeSuccessDesc;
      AppCompatTextView tvContributeSuccessDesc = rootView.findViewById(id);
      if (tvContributeSuccessDesc == null) {
        break missingId;
      }

      id = R.id.tvOk;
      AppCompatTextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the root view to be a
      // FrameLayout.
      return new LayoutToolV1ContributionSuccessBinding((FrameLayout) rootView, tvCheckMyDesign,
          tvContributeSuccessDesc, tvOk);
    }
    // id still holds the id of the lookup that failed, because each step sets id before it
    // searches. getResourceName turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
