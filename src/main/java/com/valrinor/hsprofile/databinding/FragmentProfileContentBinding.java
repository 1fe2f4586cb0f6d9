/*
 * Binds the fragment_profile_content layout to typed, final references: two image views, a
 * SwitchLayoutGroup, four AppCompatTextViews and a ViewPager2 under a RelativeLayout root. inflate
 * produces the views and always delegates to bind. bind verifies each required id in order and
 * constructs the instance only when all eight are present. Otherwise it throws with the name of
 * the first missing one, so every public field of a returned instance is non-null.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allemex.businessimpl.widget.SwitchLayoutGroup;
import com.valrinor.hsprofile.R;

public final class FragmentProfileContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAddModelBoard;

  @NonNull
  public final AppCompatImageView imgModelCustomSort;

  @NonNull
  public final SwitchLayoutGroup slgUserDesignWorkLayoutSwitcher;

  @NonNull
  public final AppCompatTextView tvModelBoard;

  @NonNull
  public final AppCompatTextView tvTestFun;

  @NonNull
  public final AppCompatTextView tvUserDesignWorkCount;

  @NonNull
  public final AppCompatTextView tvUserDesignWorkTitle;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentProfileContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAddModelBoard, @NonNull AppCompatImageView imgModelCustomSort,
      @NonNull SwitchLayoutGroup slgUserDesignWorkLayoutSwitcher,
      @NonNull AppCompatTextView tvModelBoard, @NonNull AppCompatTextView tvTestFun,
      @NonNull AppCompatTextView tvUserDesignWorkCount,
      @NonNull AppCompatTextView tvUserDesignWorkTitle, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.imgAddModelBoard = imgAddModelBoard;
    this.imgModelCustomSort = imgModelCustomSort;
    this.slgUserDesignWorkLayoutSwitcher = slgUserDesignWorkLayoutSwitcher;
    this.tvModelBoard = tvModelBoard;
    this.tvTestFun = tvTestFun;
    this.tvUserDesignWorkCount = tvUserDesignWorkCount;
    this.tvUserDesignWorkTitle = tvUserDesignWorkTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent contributes only layout parameters.
    // Attaching is a separate step below, and with attachToParent true a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root and its descendants. The result is cast to the local's declared
   * type, so an id on a view of another class throws ClassCastException instead of reaching the
   * missing-view message.
   */
  @NonNull
  public static FragmentProfileContentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookups run in a fixed order, and id is updated before each one. For example, if
      // imgAddModelBoard and imgModelCustomSort are found but slgUserDesignWorkLayoutSwitcher is
      // not, the break leaves id at R.id.slgUserDesignWorkLayoutSwitcher, and only that name
      // appears in the exception.
      id = R.id.imgAddModelBoard;
      ImageView imgAddModelBoard = rootView.findViewById(id);
      if (imgAddModelBoard == null) {
        break missingId;
      }

      id = R.id.imgModelCustomSort;
      AppCompatImageView imgModelCustomSort = rootView.findViewById(id);
      if (imgModelCustomSort == null) {
        break missingId;
      }

      id = R.id.slgUserDesignWorkLayoutSwitcher;
      SwitchLayoutGroup slgUserDesignWorkLayoutSwitcher = rootView.findViewById(id);
      if (slgUserDesignWorkLayoutSwitcher == null) {
        break missingId;
      }

      id = R.id.tvModelBoard;
      AppCompatTextView tvModelBoard = rootView.findViewById(id);
      if (tvModelBoard == null) {
        break missingId;
      }

      id = R.id.tvTestFun;
      AppCompatTextView tvTestFun = rootView.findViewById(id);
      if (tvTestFun == null) {
        break missingId;
      }

      id = R.id.tvUserDesignWorkCount;
      AppCompatTextView tvUserDesignWorkCount = rootView.findViewById(id);
      if (tvUserDesignWorkCount == null) {
        break missingId;
      }

      id = R.id.tvUserDesignWorkTitle;
      AppCompatTextView tvUserDesignWorkTitle = rootView.findViewById(id);
      if (tvUserDesignWorkTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eight lookups succeed. A root of another
      // type is therefore detected last, as a ClassCastException.
      return new FragmentProfileContentBinding((RelativeLayout) rootView, imgAddModelBoard,
          imgModelCustomSort, slgUserDesignWorkLayoutSwitcher, tvModelBoard, tvTestFun,
          tvUserDesignWorkCount, tvUserDesignWorkTitle, viewpager);
    }
    // This line is reached only by a break. getResourceName turns the failing id into its full
    // resource name, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
