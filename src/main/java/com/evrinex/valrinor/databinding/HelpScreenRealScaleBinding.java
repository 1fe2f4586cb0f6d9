/*
 * Wraps the help_screen_real_scale layout, giving typed access to a lift image and a scale note
 * inside a RelativeLayout root. Inflation goes through bind, which resolves both children by ID in
 * a fixed order. It fails on the first one absent and names it by resource name.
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

public final class HelpScreenRealScaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView helpLift;

  @NonNull
  public final TextViewExtended helpScreen3dItemScale;

  private HelpScreenRealScaleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView helpLift,
      @NonNull TextViewExtended helpScreen3dItemScale) {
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
  public static HelpScreenRealScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpScreenRealScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind then treats as the RelativeLayout.
    View root = inflater.inflate(R.layout.help_screen_real_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpScreenRealScaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast only in the return below, so a wrong root type surfaces only after both
      // children are found.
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

      return new HelpScreenRealScaleBinding((RelativeLayout) rootView, helpLift, helpScreen3dItemScale);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
