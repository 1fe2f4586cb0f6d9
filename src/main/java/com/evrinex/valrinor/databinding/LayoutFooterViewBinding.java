/*
 * Binds layout_footer_view, a RelativeLayout holding a progress bar and a text label, so callers
 * can reach both through typed fields. Both inflate overloads build the tree and pass its root to
 * bind. bind checks the progress bar first and then the label, throwing with the resource name of
 * the first one missing.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;

public final class LayoutFooterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same view as the root. bind obtains it by cast, not by lookup.
   */
  @NonNull
  public final RelativeLayout footerView;

  @NonNull
  public final ProgressBar progressbarFooterView;

  @NonNull
  public final TextView tvFooterView;

  private LayoutFooterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout footerView, @NonNull ProgressBar progressbarFooterView,
      @NonNull TextView tvFooterView) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.progressbarFooterView = progressbarFooterView;
    this.tvFooterView = tvFooterView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only informs the root's layout params here. The root is attached by
    // addView below only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast precedes both lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing child is reported.
      RelativeLayout footerView = (RelativeLayout) rootView;

      id = R.id.progressbar_footer_view;
      ProgressBar progressbarFooterView = rootView.findViewById(id);
      if (progressbarFooterView == null) {
        break missingId;
      }

      id = R.id.tv_footer_view;
      TextView tvFooterView = rootView.findViewById(id);
      if (tvFooterView == null) {
        break missingId;
      }

      return new LayoutFooterViewBinding((RelativeLayout) rootView, footerView,
          progressbarFooterView, tvFooterView);
    }
    // Only reachable by break, so id is the progress bar or label ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
