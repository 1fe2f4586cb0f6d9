/*
 * Wraps an inflated empty-room layout whose root is a RelativeLayout and exposes six required
 * child views as final fields. Both inflate methods end in bind, and bind can also be given an
 * existing view directly. bind looks up each child by ID and builds the object only when all six
 * are found. If any is missing it throws instead, so a caller never holds a binding with a null
 * field.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class HsEmptyRoomV3Binding implements ViewBinding {
  /**
   * Private and returned through getRoot, which types the root as RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TUrlImageView image;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesign;

  @NonNull
  public final AppCompatTextView tvNew;

  @NonNull
  public final AppCompatTextView tvTitle;

  private HsEmptyRoomV3Binding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull TUrlImageView image, @NonNull TextView tvCount, @NonNull TextView tvDesign,
      @NonNull AppCompatTextView tvNew, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.image = image;
    this.tvCount = tvCount;
    this.tvDesign = tvDesign;
    this.tvNew = tvNew;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsEmptyRoomV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add it
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsEmptyRoomV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of the parent, while
    // a non-null parent still supplies layout params. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.hs_empty_room_v3, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsEmptyRoomV3Binding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break the exception below names the first view
    // not found.
    int id;
    missingId: {
      id = R.id.icon;
      // findViewById searches rootView and its descendants, and the cast throws ClassCastException
      // if the view with this ID has another type.
      AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      TUrlImageView image = (TUrlImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDesign;
      TextView tvDesign = (TextView) rootView.findViewById(id);
      if (tvDesign == null) {
        break missingId;
      }

      id = R.id.tvNew;
      AppCompatTextView tvNew = (AppCompatTextView) rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HsEmptyRoomV3Binding((RelativeLayout) rootView, icon, image, tvCount, tvDesign,
          tvNew, tvTitle);
    }
    // For example, if icon and image resolve but tvCount does not, id still holds R.id.tvCount and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
