/*
 * Binds the hashtag_flowlabel_view layout, whose root must be a RelativeLayout, to its one
 * required child, flowLabelLayout. Either inflate overload builds the tree and passes the root to
 * bind, which returns the binding or throws NullPointerException naming R.id.flowLabelLayout when
 * that view is absent.
 */
package com.valrinor.hscommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hscommunity.R;
import com.talvario.commonview.FlowLabelLayout;

public final class HashtagFlowlabelViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLabelLayout flowLabelLayout;

  private HashtagFlowlabelViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLabelLayout flowLabelLayout) {
    this.rootView = rootView;
    this.flowLabelLayout = flowLabelLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HashtagFlowlabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HashtagFlowlabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when the flag is true the parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.hashtag_flowlabel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HashtagFlowlabelViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.flowLabelLayout;
      FlowLabelLayout flowLabelLayout = rootView.findViewById(id);
      if (flowLabelLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a RelativeLayout.
      return new HashtagFlowlabelViewBinding((RelativeLayout) rootView, flowLabelLayout);
    }
    // Reached only when flowLabelLayout is missing, as it is the single checked view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
