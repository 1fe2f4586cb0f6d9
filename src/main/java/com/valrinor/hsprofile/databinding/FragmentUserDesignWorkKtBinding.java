/*
 * Gives typed access to the fragment_user_design_work_kt layout, whose ConstraintLayout root holds
 * an HSCategoryGroup, a plain View and a ViewPager2. The inflate overloads create the tree and
 * defer to bind, which resolves the three children in order and either builds the instance or
 * throws naming the first id it could not find.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allemex.businessimpl.widget.HSCategoryGroup;
import com.valrinor.hsprofile.R;

public final class FragmentUserDesignWorkKtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HSCategoryGroup tlContestDetailTab;

  /**
   * Typed as a plain View, so only the base View API is reachable through this field without a
   * cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentUserDesignWorkKtBinding(@NonNull ConstraintLayout rootView,
      @NonNull HSCategoryGroup tlContestDetailTab, @NonNull View topView,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tlContestDetailTab = tlContestDetailTab;
    this.topView = topView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDesignWorkKtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDesignWorkKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted when attachToParent is false; when it is true, addView runs on the
    // parent, so the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_user_design_work_kt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDesignWorkKtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tlContestDetailTab;
      HSCategoryGroup tlContestDetailTab = rootView.findViewById(id);
      if (tlContestDetailTab == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentUserDesignWorkKtBinding((ConstraintLayout) rootView, tlContestDetailTab,
          topView, viewpager);
    }
    // id still holds the value set just before the failed check. For example, if
    // tlContestDetailTab is found but topView is not, the message carries the resource name of
    // topView, and viewpager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
