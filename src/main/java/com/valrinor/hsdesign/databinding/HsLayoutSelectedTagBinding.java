/*
 * Binds a small tag layout whose root is a FrameLayout and whose single required child is a
 * CheckBox. The root itself is exposed twice, as getRoot and as the root field. bind takes the
 * root directly from the passed view and looks up only tvTag by ID.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;

public final class HsLayoutSelectedTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the same view for both.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CheckBox tvTag;

  private HsLayoutSelectedTagBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull CheckBox tvTag) {
    this.rootView = rootView;
    this.root = root;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsLayoutSelectedTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsLayoutSelectedTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hs_layout_selected_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsLayoutSelectedTagBinding bind(@NonNull View rootView) {
    // Taken from the passed view instead of found by ID, so this lookup cannot fail. The cast
    // throws if the view is not a FrameLayout.
    FrameLayout root = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvTag;
      CheckBox tvTag = (CheckBox) rootView.findViewById(id);
      // tvTag is the only lookup, so a failure here always reports R.id.tvTag.
      if (tvTag == null) {
        break missingId;
      }

      return new HsLayoutSelectedTagBinding((FrameLayout) rootView, root, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
