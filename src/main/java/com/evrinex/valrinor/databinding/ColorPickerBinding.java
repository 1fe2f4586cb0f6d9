/*
 * Holds typed references to eleven child views of the color_picker layout under a RelativeLayout
 * root, ranging from buttons and horizontal collection views to separators and a vendor list. The
 * inflate overloads create the layout and send its root to bind. bind resolves every child by id
 * in field order and builds the instance in one constructor call, so callers never see a partly
 * filled binding. The first missing id stops the search and is reported by its resource name.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.controls.IconAndTextViewExtended;
import com.evrinex.valrinor.controls.colorPicker.HorizontalGridViewTextures;
import com.evrinex.valrinor.controls.colorPicker.HorizontalListView;

public final class ColorPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconAndTextViewExtended btnColors;

  @NonNull
  public final IconAndTextViewExtended btnFlooring;

  @NonNull
  public final IconAndTextViewExtended btnTextures;

  /**
   * Typed as a plain HorizontalScrollView, unlike the two custom collection types beside it.
   * Without a cast, only that class's methods are available through this field.
   */
  @NonNull
  public final HorizontalScrollView gridViewColors;

  @NonNull
  public final HorizontalListView gridViewFloor;

  @NonNull
  public final HorizontalGridViewTextures gridViewTextures;

  @NonNull
  public final LinearLayout toggleLinearLayout;

  /**
   * These two separators are typed as plain View, so the layout may use any view class for them.
   * bind only requires that the id exists.
   */
  @NonNull
  public final View toggleRelativeLayoutSeperaor;

  @NonNull
  public final View vendorRelativeLayoutSeperaor;

  @NonNull
  public final ListView vendorsList;

  @NonNull
  public final RelativeLayout vendorsRelativeLayout;

  private ColorPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull IconAndTextViewExtended btnColors, @NonNull IconAndTextViewExtended btnFlooring,
      @NonNull IconAndTextViewExtended btnTextures, @NonNull HorizontalScrollView gridViewColors,
      @NonNull HorizontalListView gridViewFloor,
      @NonNull HorizontalGridViewTextures gridViewTextures,
      @NonNull LinearLayout toggleLinearLayout, @NonNull View toggleRelativeLayoutSeperaor,
      @NonNull View vendorRelativeLayoutSeperaor, @NonNull ListView vendorsList,
      @NonNull RelativeLayout vendorsRelativeLayout) {
    this.rootView = rootView;
    this.btnColors = btnColors;
    this.btnFlooring = btnFlooring;
    this.btnTextures = btnTextures;
    this.gridViewColors = gridViewColors;
    this.gridViewFloor = gridViewFloor;
    this.gridViewTextures = gridViewTextures;
    this.toggleLinearLayout = toggleLinearLayout;
    this.toggleRelativeLayoutSeperaor = toggleRelativeLayoutSeperaor;
    this.vendorRelativeLayoutSeperaor = vendorRelativeLayoutSeperaor;
    this.vendorsList = vendorsList;
    this.vendorsRelativeLayout = vendorsRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the inflater's return value the layout
    // root, which is what bind must receive. The parent is still used to build layout params.
    View root = inflater.inflate(R.layout.color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerBinding bind(@NonNull View rootView) {
    int id;
    // With eleven lookups, the label avoids eleven nested ifs. Each step sets id before searching,
    // and the first null breaks out with id naming that view. For example, a missing vendorsList
    // ends the search before vendorsRelativeLayout is looked up.
    missingId: {
      id = R.id.btnColors;
      IconAndTextViewExtended btnColors = rootView.findViewById(id);
      if (btnColors == null) {
        break missingId;
      }

      id = R.id.btnFlooring;
      IconAndTextViewExtended btnFlooring = rootView.findViewById(id);
      if (btnFlooring == null) {
        break missingId;
      }

      id = R.id.btnTextures;
      IconAndTextViewExtended btnTextures = rootView.findViewById(id);
      if (btnTextures == null) {
        break missingId;
      }

      id = R.id.gridViewColors;
      HorizontalScrollView gridViewColors = rootView.findViewById(id);
      if (gridViewColors == null) {
        break missingId;
      }

      id = R.id.gridViewFloor;
      HorizontalListView gridViewFloor = rootView.findViewById(id);
      if (gridViewFloor == null) {
        break missingId;
      }

      id = R.id.gridViewTextures;
      HorizontalGridViewTextures gridViewTextures = rootView.findViewById(id);
      if (gridViewTextures == null) {
        break missingId;
      }

      id = R.id.toggleLinearLayout;
      LinearLayout toggleLinearLayout = rootView.findViewById(id);
      if (toggleLinearLayout == null) {
        break missingId;
      }

      id = R.id.toggleRelativeLayoutSeperaor;
      View toggleRelativeLayoutSeperaor = rootView.findViewById(id);
      if (toggleRelativeLayoutSeperaor == null) {
        break missingId;
      }

      id = R.id.vendorRelativeLayoutSeperaor;
      View vendorRelativeLayoutSeperaor = rootView.findViewById(id);
      if (vendorRelativeLayoutSeperaor == null) {
        break missingId;
      }

      id = R.id.vendorsList;
      ListView vendorsList = rootView.findViewById(id);
      if (vendorsList == null) {
        break missingId;
      }

      id = R.id.vendorsRelativeLayout;
      RelativeLayout vendorsRelativeLayout = rootView.findViewById(id);
      if (vendorsRelativeLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new ColorPickerBinding((RelativeLayout) rootView, btnColors, btnFlooring, btnTextures,
          gridViewColors, gridViewFloor, gridViewTextures, toggleLinearLayout,
          toggleRelativeLayoutSeperaor, vendorRelativeLayoutSeperaor, vendorsList,
          vendorsRelativeLayout);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message.
    // It throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
