/*
 * Binds a filter sub-type item: bind looks up a TUrlImageView, the selectedView view and a name
 * text inside a ConstraintLayout root, in that order, and stores them as public fields. Both
 * inflate overloads build layout_filter_model_sub_type_item first and then run the same bind
 * checks.
 */
package com.valrinor.hsmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsmodel.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class LayoutFilterModelSubTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TUrlImageView image;

  @NonNull
  public final View selectedView;

  @NonNull
  public final TextView tvName;

  private LayoutFilterModelSubTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TUrlImageView image, @NonNull View selectedView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.image = image;
    this.selectedView = selectedView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterModelSubTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterModelSubTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_model_sub_type_item, parent, false);
    // The view is added only here, after inflation with attach disabled, so it is never added to
    // parent twice.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterModelSubTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // The first absent child ends the search. A root lacking selectedView leaves id at
    // R.id.selectedView, so tvName is never checked and the message names selectedView.
    missingId: {
      id = R.id.image;
      TUrlImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.selectedView;
      View selectedView = rootView.findViewById(id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutFilterModelSubTypeItemBinding((ConstraintLayout) rootView, image,
          selectedView, tvName);
    }
    // getResourceName renders the int id as a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
