/*
 * Binds the help_screen_3d_analysis layout, a RelativeLayout root with an image and a
 * TextViewExtended. inflate turns the layout into views and hands its root to bind, which looks up
 * both children by id and returns an instance only when both exist. Otherwise it throws a
 * NullPointerException that names the missing id.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.helpers.views.TextViewExtended;

public final class HelpScreen3dAnalysisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView helpLift;

  @NonNull
  public final TextViewExtended helpScreen3dItemScale;

  private HelpScreen3dAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView helpLift, @NonNull TextViewExtended helpScreen3dItemScale) {
    this.rootView = rootView;
    this.helpLift = helpLift;
    this.helpScreen3dItemScale = helpScreen3dItemScale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpScreen3dAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpScreen3dAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the inflated root as the result and still
    // gives it the parent's LayoutParams. The addView below attaches it on request, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.help_screen_3d_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpScreen3dAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // The break skips the return and keeps id at the failed lookup. If helpLift is missing, for
    // example, helpScreen3dItemScale is never searched and the message names helpLift.
    missingId: {
      id = R.id.helpLift;
      ImageView helpLift = rootView.findViewById(id);
      if (helpLift == null) {
        break missingId;
      }

      id = R.id.helpScreen3dItemScale;
      TextViewExtended helpScreen3dItemScale = rootView.findViewById(id);
      if (helpScreen3dItemScale == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new HelpScreen3dAnalysisBinding((RelativeLayout) rootView, helpLift,
          helpScreen3dItemScale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
