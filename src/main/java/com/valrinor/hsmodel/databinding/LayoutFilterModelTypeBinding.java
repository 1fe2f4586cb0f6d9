/*
 * Binds a layout that holds two RecyclerViews, childList and parentList, under a ConstraintLayout
 * root. The inflate overloads build layout_filter_model_type and delegate to bind, which checks
 * that both lists exist before returning a binding. The binding only holds references and sets no
 * adapter or data.
 */
package com.valrinor.hsmodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsmodel.R;

public final class LayoutFilterModelTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView childList;

  @NonNull
  public final RecyclerView parentList;

  private LayoutFilterModelTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView childList, @NonNull RecyclerView parentList) {
    this.rootView = rootView;
    this.childList = childList;
    this.parentList = parentList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterModelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterModelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_model_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterModelTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.childList;
      // findViewById searches the root and its descendants. childList is checked first, so a root
      // missing both lists reports childList.
      RecyclerView childList = rootView.findViewById(id);
      if (childList == null) {
        break missingId;
      }

      id = R.id.parentList;
      RecyclerView parentList = rootView.findViewById(id);
      if (parentList == null) {
        break missingId;
      }

      // The binding is built only after both lookups succeed, so every public field of a returned
      // binding is non-null.
      return new LayoutFilterModelTypeBinding((ConstraintLayout) rootView, childList, parentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than by returning null, so callers
    // need no null checks on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
