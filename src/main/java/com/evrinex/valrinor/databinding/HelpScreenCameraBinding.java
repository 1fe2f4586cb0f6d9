/*
 * Wraps the help_screen_camera layout so callers reach its image and note views through typed
 * fields instead of repeated lookups. Either inflate overload creates the view tree and passes its
 * root to bind. bind casts the root, finds each child by ID and throws if one is absent. A caller
 * that already holds an inflated view can call bind directly.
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

public final class HelpScreenCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final ImageView helpCameraImage;

  @NonNull
  public final TextViewExtended helpScreenCameraNote;

  private HelpScreenCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogContainer, @NonNull ImageView helpCameraImage,
      @NonNull TextViewExtended helpScreenCameraNote) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.helpCameraImage = helpCameraImage;
    this.helpScreenCameraNote = helpScreenCameraNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpScreenCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpScreenCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching
    // happens separately below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.help_screen_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpScreenCameraBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID looked up, so breaking out of this block leaves it pointing at the
    // first missing view, which the message below names.
    missingId: {
      // The root itself serves as dialogContainer, so both names refer to one view. A root that is
      // not a RelativeLayout fails with ClassCastException rather than the missing-view error.
      RelativeLayout dialogContainer = (RelativeLayout) rootView;

      id = R.id.help_camera_image;
      ImageView helpCameraImage = rootView.findViewById(id);
      if (helpCameraImage == null) {
        break missingId;
      }

      id = R.id.helpScreenCameraNote;
      TextViewExtended helpScreenCameraNote = rootView.findViewById(id);
      if (helpScreenCameraNote == null) {
        break missingId;
      }

      return new HelpScreenCameraBinding((RelativeLayout) rootView, dialogContainer, helpCameraImage, helpScreenCameraNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
