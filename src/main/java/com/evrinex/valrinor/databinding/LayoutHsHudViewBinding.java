/*
 * Binds the HUD layout, a FrameLayout root with a single tip TextView, so callers can set the tip
 * text through a field. The inflate overloads inflate the layout and call bind. bind resolves the
 * TextView once and fails with a NullPointerException naming its id if the TextView is absent.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;

public final class LayoutHsHudViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tipContent;

  private LayoutHsHudViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tipContent) {
    this.rootView = rootView;
    this.tipContent = tipContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHsHudViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHsHudViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only supplies layout params to the inflater. Adding the root
    // is left to the flag below, and that step requires a non-null parent whenever the flag is
    // true.
    View root = inflater.inflate(R.layout.layout_hs_hud_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHsHudViewBinding bind(@NonNull View rootView) {
    // A failed lookup jumps to the missing-view error below.
    int id;
    missingId: {
      id = R.id.tip_content;
      // The lookup searches the root and its descendants. A view with this id that is not a
      // TextView throws ClassCastException instead of taking the missing-view path.
      TextView tipContent = rootView.findViewById(id);
      if (tipContent == null) {
        break missingId;
      }

      return new LayoutHsHudViewBinding((FrameLayout) rootView, tipContent);
    }
    // The id still holds tip_content here, so the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
