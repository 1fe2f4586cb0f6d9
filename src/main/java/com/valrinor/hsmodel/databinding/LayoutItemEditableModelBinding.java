/*
 * Binds the editable model item: a ConstraintLayout root with a checkbox image, an icCollect
 * image, a TUrlImageView and an ivModelItemPayment image. Inflating layout_item_editable_model and
 * binding an existing view share one path, bind. bind checks the four children in declaration
 * order and returns a binding only when all are present.
 */
package com.valrinor.hsmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsmodel.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class LayoutItemEditableModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkbox;

  @NonNull
  public final AppCompatImageView icCollect;

  @NonNull
  public final TUrlImageView image;

  @NonNull
  public final AppCompatImageView ivModelItemPayment;

  private LayoutItemEditableModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkbox, @NonNull AppCompatImageView icCollect,
      @NonNull TUrlImageView image, @NonNull AppCompatImageView ivModelItemPayment) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.icCollect = icCollect;
    this.image = image;
    this.ivModelItemPayment = ivModelItemPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEditableModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEditableModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by a separate addView rather than by the inflater. This keeps the
    // returned root as the inflated view itself, not the parent.
    View root = inflater.inflate(R.layout.layout_item_editable_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEditableModelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing for null. If icCollect is missing, the break leaves
    // id at R.id.icCollect and image and ivModelItemPayment are skipped. The thrown message then
    // names icCollect, even though checkbox was found.
    missingId: {
      id = R.id.checkbox;
      AppCompatImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.icCollect;
      AppCompatImageView icCollect = rootView.findViewById(id);
      if (icCollect == null) {
        break missingId;
      }

      id = R.id.image;
      TUrlImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivModelItemPayment;
      AppCompatImageView ivModelItemPayment = rootView.findViewById(id);
      if (ivModelItemPayment == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after all four lookups. A root of another type throws
      // ClassCastException instead of the missing-view message.
      return new LayoutItemEditableModelBinding((ConstraintLayout) rootView, checkbox, icCollect,
          image, ivModelItemPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
