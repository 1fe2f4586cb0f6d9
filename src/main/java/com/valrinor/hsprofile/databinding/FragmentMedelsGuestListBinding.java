/*
 * Binds the fragment_medels_guest_list layout to typed view references. inflate builds the views
 * and always passes the root to bind, which checks that the single required child, rvRoot, exists
 * before the private constructor stores it. getRoot() and llRoot return the same RelativeLayout
 * object, because llRoot is the root itself.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;

public final class FragmentMedelsGuestListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final RecyclerView rvRoot;

  private FragmentMedelsGuestListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llRoot, @NonNull RecyclerView rvRoot) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.rvRoot = rvRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedelsGuestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedelsGuestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters.
    // Attaching happens just below, so passing attachToParent true with a null parent makes
    // parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_medels_guest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedelsGuestListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // llRoot needs no lookup because it is the root. The cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.rvRoot;
      RecyclerView rvRoot = rootView.findViewById(id);
      if (rvRoot == null) {
        break missingId;
      }

      return new FragmentMedelsGuestListBinding((RelativeLayout) rootView, llRoot, rvRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
