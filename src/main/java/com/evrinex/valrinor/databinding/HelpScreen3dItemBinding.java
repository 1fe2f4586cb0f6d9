/*
 * Binds the help_screen_3d_item layout: a RelativeLayout root, which is also exposed as
 * dialogContainer, holding a GifImageView gesture view, three ImageViews and two TextViewExtended
 * texts. Both inflate overloads end in bind, and bind can also be called on a root that is already
 * inflated. bind fills dialogContainer by casting the root, then looks up the six children in a
 * fixed order. The first missing id stops it with a NullPointerException naming that id.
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

import pl.droidsonroids.gif.GifImageView;

public final class HelpScreen3dItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same view as the root; bind sets it from a cast, not a lookup.
   */
  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final GifImageView gestureView;

  @NonNull
  public final ImageView help3dItemLiftImage;

  @NonNull
  public final ImageView help3dItemRotate;

  @NonNull
  public final ImageView help3dItemScaleIamge;

  @NonNull
  public final TextViewExtended helpScreen3dItemNote;

  @NonNull
  public final TextViewExtended helpScreen3dItemScale;

  private HelpScreen3dItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogContainer, @NonNull GifImageView gestureView,
      @NonNull ImageView help3dItemLiftImage, @NonNull ImageView help3dItemRotate,
      @NonNull ImageView help3dItemScaleIamge, @NonNull TextViewExtended helpScreen3dItemNote,
      @NonNull TextViewExtended helpScreen3dItemScale) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.gestureView = gestureView;
    this.help3dItemLiftImage = help3dItemLiftImage;
    this.help3dItemRotate = help3dItemRotate;
    this.help3dItemScaleIamge = help3dItemScaleIamge;
    this.helpScreen3dItemNote = helpScreen3dItemNote;
    this.helpScreen3dItemScale = helpScreen3dItemScale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpScreen3dItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpScreen3dItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root for bind instead of the parent,
    // while a given parent still supplies LayoutParams. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.help_screen_3d_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpScreen3dItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any id is checked.
      RelativeLayout dialogContainer = (RelativeLayout) rootView;

      // findViewById searches the root and its descendants. The order of these six lookups decides
      // which id is reported when more than one is absent.
      id = R.id.gestureView;
      GifImageView gestureView = rootView.findViewById(id);
      if (gestureView == null) {
        break missingId;
      }

      // Each check below sets id before searching, so a break always carries the id of the view
      // that was not found. If help3dItemRotate is missing, for example, the lookup of
      // help3dItemScaleIamge and the ones after it are skipped.
      id = R.id.help3dItemLiftImage;
      ImageView help3dItemLiftImage = rootView.findViewById(id);
      if (help3dItemLiftImage == null) {
        break missingId;
      }

      id = R.id.help3dItemRotate;
      ImageView help3dItemRotate = rootView.findViewById(id);
      if (help3dItemRotate == null) {
        break missingId;
      }

      id = R.id.help3dItemScaleIamge;
      ImageView help3dItemScaleIamge = rootView.findViewById(id);
      if (help3dItemScaleIamge == null) {
        break missingId;
      }

      id = R.id.helpScreen3dItemNote;
      TextViewExtended helpScreen3dItemNote = rootView.findViewById(id);
      if (helpScreen3dItemNote == null) {
        break missingId;
      }

      id = R.id.helpScreen3dItemScale;
      TextViewExtended helpScreen3dItemScale = rootView.findViewById(id);
      if (helpScreen3dItemScale == null) {
        break missingId;
      }

      // The root is cast a second time here and is passed as both rootView and dialogContainer, so
      // the two fields refer to the same view.
      return new HelpScreen3dItemBinding((RelativeLayout) rootView, dialogContainer, gestureView,
          help3dItemLiftImage, help3dItemRotate, help3dItemScaleIamge, helpScreen3dItemNote,
          helpScreen3dItemScale);
    }
    // The stored id is turned into its full resource name for the message. getResourceName throws
    // NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
