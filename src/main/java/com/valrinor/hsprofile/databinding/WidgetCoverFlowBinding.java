/*
 * Binds the widget_cover_flow layout, whose root must be a RelativeLayout containing a ViewPager
 * with the ID vp_conver_flow. inflate always inflates the layout detached and adds it to the
 * parent only when asked to; bind finds the pager and casts the root.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valrinor.hsprofile.R;

public final class WidgetCoverFlowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager vpConverFlow;

  private WidgetCoverFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager vpConverFlow) {
    this.rootView = rootView;
    this.vpConverFlow = vpConverFlow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCoverFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCoverFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the parent supply layout params.
    // attachToParent set to true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.widget_cover_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCoverFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vp_conver_flow;
      ViewPager vpConverFlow = rootView.findViewById(id);
      if (vpConverFlow == null) {
        break missingId;
      }

      // The cast runs only after the pager is found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new WidgetCoverFlowBinding((RelativeLayout) rootView, vpConverFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
