/*
 * Binds the container_no_more layout, whose root is a single TextView that doubles as the
 * indicator field, so bind only checks for null and casts.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;

public final class ContainerNoMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView containerNoMoreIndicator;

  private ContainerNoMoreBinding(@NonNull TextView rootView,
      @NonNull TextView containerNoMoreIndicator) {
    this.rootView = rootView;
    this.containerNoMoreIndicator = containerNoMoreIndicator;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the TextView root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.container_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerNoMoreBinding bind(@NonNull View rootView) {
    // The explicit null check names the failure rootView; after it, a root that is not a TextView
    // fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView, so the two fields never differ.
    TextView containerNoMoreIndicator = (TextView) rootView;

    return new ContainerNoMoreBinding((TextView) rootView, containerNoMoreIndicator);
  }
}
