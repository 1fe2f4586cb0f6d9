/*
 * Binds the styler tag views, an icon, a LinearLayout and a text view, which are inflated directly
 * into a required parent ViewGroup. That parent then serves as the root. bind looks up icon,
 * llStylerTag and tvTag in that order and throws a NullPointerException naming the first id it
 * fails to find.
 */
package com.valrinor.hscommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hscommunity.R;

public final class ViewStylerTagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout llStylerTag;

  @NonNull
  public final AppCompatTextView tvTag;

  private ViewStylerTagBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout llStylerTag, @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.icon = icon;
    this.llStylerTag = llStylerTag;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStylerTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the parameter name as the message, since the views can
    // only be attached to a real parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent by this call, and bind then searches the whole parent
    // rather than the returned view.
    inflater.inflate(R.layout.view_styler_tag, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStylerTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // For example, if icon is found but llStylerTag is not, id holds R.id.llStylerTag at the
    // break, and the lookup of tvTag is never tried.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.llStylerTag;
      LinearLayout llStylerTag = rootView.findViewById(id);
      if (llStylerTag == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // rootView is kept as the View it was given. When reached from inflate it is the parent, not
      // a view created by this call.
      return new ViewStylerTagBinding(rootView, icon, llStylerTag, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
