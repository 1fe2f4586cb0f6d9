/*
 * Binds the medal group layout: a LinearLayout root holding three image views for medals. Inflate
 * creates the layout detached, optionally adds it to the given parent, then calls bind, which
 * finds each medal view by id in order. If any lookup fails, bind throws with the resource name of
 * the first missing id, so a returned binding always has all three fields set.
 */
package com.valrinor.hsdesigncore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesigncore.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class MedelGroupItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TUrlImageView ivMedal1;

  @NonNull
  public final TUrlImageView ivMedal2;

  @NonNull
  public final TUrlImageView ivMedal3;

  private MedelGroupItemViewBinding(@NonNull LinearLayout rootView, @NonNull TUrlImageView ivMedal1,
      @NonNull TUrlImageView ivMedal2, @NonNull TUrlImageView ivMedal3) {
    this.rootView = rootView;
    this.ivMedal1 = ivMedal1;
    this.ivMedal2 = ivMedal2;
    this.ivMedal3 = ivMedal3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedelGroupItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedelGroupItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.medel_group_item_view, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedelGroupItemViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Breaking here leaves id at the failed lookup, which the code after the block reports.
    missingId: {
      id = R.id.ivMedal1;
      TUrlImageView ivMedal1 = rootView.findViewById(id);
      if (ivMedal1 == null) {
        break missingId;
      }

      id = R.id.ivMedal2;
      TUrlImageView ivMedal2 = rootView.findViewById(id);
      if (ivMedal2 == null) {
        break missingId;
      }

      id = R.id.ivMedal3;
      TUrlImageView ivMedal3 = rootView.findViewById(id);
      if (ivMedal3 == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout; otherwise the cast fails.
      return new MedelGroupItemViewBinding((LinearLayout) rootView, ivMedal1, ivMedal2, ivMedal3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
