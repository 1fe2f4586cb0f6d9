/*
 * Wraps the help_screen_paint layout, exposing its root container and its single note view as
 * typed fields. The inflate overloads build the tree and hand the root to bind. bind looks up the
 * note by ID and throws with that ID's resource name when it is missing.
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
import com.valrinor.talvario.helpers.views.TextViewExtended;

public final class HelpScreenPaintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final TextViewExtended helpScreenPaintNote;

  private HelpScreenPaintBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogContainer, @NonNull TextViewExtended helpScreenPaintNote) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.helpScreenPaintNote = helpScreenPaintNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpScreenPaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpScreenPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here. Only the explicit addView below attaches it, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.help_screen_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpScreenPaintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dialogContainer is the root cast, so it needs no lookup and cannot be reported missing.
      RelativeLayout dialogContainer = (RelativeLayout) rootView;

      id = R.id.helpScreenPaintNote;
      TextViewExtended helpScreenPaintNote = rootView.findViewById(id);
      if (helpScreenPaintNote == null) {
        break missingId;
      }

      return new HelpScreenPaintBinding((RelativeLayout) rootView, dialogContainer, helpScreenPaintNote);
    }
    // Reached only by the break above, with id still equal to the note's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
