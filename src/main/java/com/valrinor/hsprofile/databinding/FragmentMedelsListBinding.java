/*
 * Binds the fragment_medels_list layout to final, typed fields: a container, two images, three
 * RelativeLayouts, two TextViews, a plain View and a ViewPager2. inflate creates the views and
 * always hands the root to bind. bind looks up each required id under the root in a fixed order
 * and stops at the first one it cannot find. Only when all are present does it call the private
 * constructor, so every field of an instance is non-null. llRoot and getRoot() return the same
 * root RelativeLayout.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valrinor.hsprofile.R;

public final class FragmentMedelsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivTabLeft;

  @NonNull
  public final ImageView ivTabRight;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RelativeLayout rlTabImages;

  @NonNull
  public final TextView tvTab01;

  @NonNull
  public final TextView tvTab02;

  @NonNull
  public final View vShadow;

  @NonNull
  public final ViewPager2 vpGiftList;

  private FragmentMedelsListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivTabLeft, @NonNull ImageView ivTabRight,
      @NonNull RelativeLayout llRoot, @NonNull RelativeLayout rlTab,
      @NonNull RelativeLayout rlTabImages, @NonNull TextView tvTab01, @NonNull TextView tvTab02,
      @NonNull View vShadow, @NonNull ViewPager2 vpGiftList) {
    this.rootView = rootView;
    this.container = container;
    this.ivTabLeft = ivTabLeft;
    this.ivTabRight = ivTabRight;
    this.llRoot = llRoot;
    this.rlTab = rlTab;
    this.rlTabImages = rlTabImages;
    this.tvTab01 = tvTab01;
    this.tvTab02 = tvTab02;
    this.vShadow = vShadow;
    this.vpGiftList = vpGiftList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedelsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedelsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. A non-null parent only gives it layout
    // parameters, and the attach is done by hand below. Calling with attachToParent true and a
    // null parent therefore throws NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.fragment_medels_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedelsListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is set before each lookup so the code after the block can name the right view. For
      // example, if container and ivTabLeft are found but ivTabRight is not, the break leaves id
      // equal to R.id.ivTabRight. The exception then names only that id, even when later views are
      // missing too.
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivTabLeft;
      ImageView ivTabLeft = rootView.findViewById(id);
      if (ivTabLeft == null) {
        break missingId;
      }

      id = R.id.ivTabRight;
      ImageView ivTabRight = rootView.findViewById(id);
      if (ivTabRight == null) {
        break missingId;
      }

      // llRoot is not searched for; it is the root cast to RelativeLayout. This cast runs only
      // after the three lookups above succeed, so a missing container or tab image is reported
      // before a wrong root type could throw ClassCastException.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.rlTab;
      RelativeLayout rlTab = rootView.findViewById(id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rlTabImages;
      RelativeLayout rlTabImages = rootView.findViewById(id);
      if (rlTabImages == null) {
        break missingId;
      }

      id = R.id.tvTab01;
      TextView tvTab01 = rootView.findViewById(id);
      if (tvTab01 == null) {
        break missingId;
      }

      id = R.id.tvTab02;
      TextView tvTab02 = rootView.findViewById(id);
      if (tvTab02 == null) {
        break missingId;
      }

      id = R.id.vShadow;
      View vShadow = rootView.findViewById(id);
      if (vShadow == null) {
        break missingId;
      }

      id = R.id.vpGiftList;
      // findViewById searches the root and its descendants, and its result is cast to the declared
      // local type. An id that exists on a view of another class fails with ClassCastException,
      // not with the missing-view exception.
      ViewPager2 vpGiftList = rootView.findViewById(id);
      if (vpGiftList == null) {
        break missingId;
      }

      return new FragmentMedelsListBinding((RelativeLayout) rootView, container, ivTabLeft,
          ivTabRight, llRoot, rlTab, rlTabImages, tvTab01, tvTab02, vShadow, vpGiftList);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name, so the message shows the id as named in the resources rather than as a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
