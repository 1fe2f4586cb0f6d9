/*
 * Binds the real_scale_wheel layout to two WheelView fields and two TextViewExtended fields under
 * a RelativeLayout root. inflate builds the tree from the layout and forwards its root to bind.
 * bind looks the four ids up in field order and stops at the first missing one, throwing a
 * NullPointerException that carries its resource name.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.valrinor.common.widget.wheel.WheelView;
import com.valrinor.talvario.helpers.views.TextViewExtended;

public final class RealScaleWheelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WheelView cm;

  @NonNull
  public final TextViewExtended cmText;

  @NonNull
  public final WheelView m;

  @NonNull
  public final TextViewExtended mText;

  /**
   * Private, and only bind calls it after all four lookups succeed, so no field of an instance is
   * null.
   */
  private RealScaleWheelBinding(@NonNull RelativeLayout rootView, @NonNull WheelView cm,
      @NonNull TextViewExtended cmText, @NonNull WheelView m, @NonNull TextViewExtended mText) {
    this.rootView = rootView;
    this.cm = cm;
    this.cmText = cmText;
    this.m = m;
    this.mText = mText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealScaleWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the returned root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealScaleWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned. Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.real_scale_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealScaleWheelBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the failing id survives the break.
    int id;
    missingId: {
      id = R.id.cm;
      // The generic findViewById casts to WheelView on assignment. A different view class under
      // this id throws ClassCastException instead of breaking out.
      WheelView cm = rootView.findViewById(id);
      if (cm == null) {
        break missingId;
      }

      id = R.id.cmText;
      TextViewExtended cmText = rootView.findViewById(id);
      if (cmText == null) {
        break missingId;
      }

      id = R.id.m;
      WheelView m = rootView.findViewById(id);
      if (m == null) {
        break missingId;
      }

      id = R.id.mText;
      TextViewExtended mText = rootView.findViewById(id);
      if (mText == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root, and any other root type throws ClassCastException.
      return new RealScaleWheelBinding((RelativeLayout) rootView, cm, cmText, m, mText);
    }
    // Only a break gets here. The message names the first of cm, cmText, m or mText, in that
    // order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
