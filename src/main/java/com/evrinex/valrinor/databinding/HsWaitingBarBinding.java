/*
 * Wraps the hs_waiting_bar layout, a LinearLayout root holding one tips text view that bind
 * resolves by ID. Both inflate overloads end in bind. A layout without that view therefore fails
 * at inflation time with the view's resource name, rather than later when the field is used.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.helpers.views.TextViewExtended;

public final class HsWaitingBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewExtended hsWaitingTips;

  private HsWaitingBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewExtended hsWaitingTips) {
    this.rootView = rootView;
    this.hsWaitingTips = hsWaitingTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsWaitingBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a bar that is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsWaitingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hs_waiting_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsWaitingBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hs_waiting_tips;
      TextViewExtended hsWaitingTips = rootView.findViewById(id);
      // findViewById searches the root and its descendants, so null here means the layout has no
      // view with this ID.
      if (hsWaitingTips == null) {
        break missingId;
      }

      return new HsWaitingBarBinding((LinearLayout) rootView, hsWaitingTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
