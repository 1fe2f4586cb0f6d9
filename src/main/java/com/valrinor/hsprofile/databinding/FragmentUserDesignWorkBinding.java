/*
 * Gives typed access to the views of the fragment_user_design_work layout: a ConstraintLayout root
 * holding a FrameLayout, a LoadingView, a SwitchLayoutGroup and an AppCompatTextView. Both inflate
 * overloads build the tree and pass its root to bind. bind looks up each required child by id in a
 * fixed order and throws naming the first one absent. Only when all four are found does it call
 * the private constructor, and all fields are final, so an instance stays tied to the one tree it
 * was built from.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.widget.SwitchLayoutGroup;
import com.valrinor.hsprofile.R;
import com.talvario.commonview.LoadingView;

public final class FragmentUserDesignWorkBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flUserDesignWorkList;

  @NonNull
  public final LoadingView loadingUserDesignWork;

  @NonNull
  public final SwitchLayoutGroup slgUserDesignWorkLayoutSwitcher;

  @NonNull
  public final AppCompatTextView tvUserDesignWorkTitle;

  private FragmentUserDesignWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flUserDesignWorkList, @NonNull LoadingView loadingUserDesignWork,
      @NonNull SwitchLayoutGroup slgUserDesignWorkLayoutSwitcher,
      @NonNull AppCompatTextView tvUserDesignWorkTitle) {
    this.rootView = rootView;
    this.flUserDesignWorkList = flUserDesignWorkList;
    this.loadingUserDesignWork = loadingUserDesignWork;
    this.slgUserDesignWorkLayoutSwitcher = slgUserDesignWorkLayoutSwitcher;
    this.tvUserDesignWorkTitle = tvUserDesignWorkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDesignWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a container's layout params and left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDesignWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is refused here, which lets the inflater build
    // layout params for the root from it. When attachToParent is true, parent must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_user_design_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDesignWorkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flUserDesignWorkList;
      FrameLayout flUserDesignWorkList = rootView.findViewById(id);
      if (flUserDesignWorkList == null) {
        break missingId;
      }

      id = R.id.loadingUserDesignWork;
      LoadingView loadingUserDesignWork = rootView.findViewById(id);
      if (loadingUserDesignWork == null) {
        break missingId;
      }

      id = R.id.slgUserDesignWorkLayoutSwitcher;
      SwitchLayoutGroup slgUserDesignWorkLayoutSwitcher = rootView.findViewById(id);
      if (slgUserDesignWorkLayoutSwitcher == null) {
        break missingId;
      }

      id = R.id.tvUserDesignWorkTitle;
      AppCompatTextView tvUserDesignWorkTitle = rootView.findViewById(id);
      if (tvUserDesignWorkTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentUserDesignWorkBinding((ConstraintLayout) rootView, flUserDesignWorkList,
          loadingUserDesignWork, slgUserDesignWorkLayoutSwitcher, tvUserDesignWorkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
