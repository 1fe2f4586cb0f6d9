/*
 * Binds layout_mix_empty_room_selector, a LinearLayout root holding a TRecyclerView and a
 * ViewPager2. inflate produces the view, and bind finds the two children by ID, throwing a
 * NullPointerException that names the first absent one.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valrinor.hsdesign.R;
import com.taobao.uikit.feature.view.TRecyclerView;

public final class LayoutMixEmptyRoomSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TRecyclerView roomTypeList;

  @NonNull
  public final ViewPager2 viewpager;

  private LayoutMixEmptyRoomSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TRecyclerView roomTypeList, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.roomTypeList = roomTypeList;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMixEmptyRoomSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMixEmptyRoomSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. It must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_mix_empty_room_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMixEmptyRoomSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.roomTypeList;
      TRecyclerView roomTypeList = (TRecyclerView) rootView.findViewById(id);
      if (roomTypeList == null) {
        break missingId;
      }

      // Reached only after roomTypeList was found, so a failure here leaves id on the viewpager
      // ID.
      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even after both
      // lookups succeed.
      return new LayoutMixEmptyRoomSelectorBinding((LinearLayout) rootView, roomTypeList, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
