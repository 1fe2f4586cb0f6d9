/*
 * Wraps the guide-message layout so callers reach its LinearLayout root and its one TextView
 * without repeating lookups. Both inflate overloads inflate the layout and pass the root to bind.
 * bind finds the TextView, casts the root and builds the holder, and the private constructor
 * leaves bind as the only way to create one.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;

public final class LayoutGuideMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGuideMsg;

  private LayoutGuideMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGuideMsg) {
    this.rootView = rootView;
    this.tvGuideMsg = tvGuideMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach false, so the inflater can build the root's
    // layout params from the parent while this method alone decides whether to add the root. A
    // true attachToParent therefore needs a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_guide_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideMsgBinding bind(@NonNull View rootView) {
    // A failed lookup jumps to the missing-view error below.
    int id;
    missingId: {
      id = R.id.tv_guide_msg;
      TextView tvGuideMsg = rootView.findViewById(id);
      if (tvGuideMsg == null) {
        break missingId;
      }

      return new LayoutGuideMsgBinding((LinearLayout) rootView, tvGuideMsg);
    }
    // getResourceName gives the id as package:type/entry, so a missing label reads "Missing
    // required view with ID: com.evrinex.valrinor:id/tv_guide_msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
