/*
 * Binds a popup layout whose LinearLayout root holds two LinearLayout children, llWallOrFloorFloor
 * and llWallOrFloorWalls, exposed as final fields. Inflate builds the tree and may attach it to a
 * parent; bind finds both children by id and builds the instance only when both exist, so the
 * fields are never null.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;

public final class WallOrFloorPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWallOrFloorFloor;

  @NonNull
  public final LinearLayout llWallOrFloorWalls;

  private WallOrFloorPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWallOrFloorFloor, @NonNull LinearLayout llWallOrFloorWalls) {
    this.rootView = rootView;
    this.llWallOrFloorFloor = llWallOrFloorFloor;
    this.llWallOrFloorWalls = llWallOrFloorWalls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallOrFloorPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallOrFloorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; when attachToParent is true it
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.wall_or_floor_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallOrFloorPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The floor view is checked before the walls view, so when both are missing the error message
    // names llWallOrFloorFloor.
    missingId: {
      id = R.id.llWallOrFloorFloor;
      LinearLayout llWallOrFloorFloor = rootView.findViewById(id);
      if (llWallOrFloorFloor == null) {
        break missingId;
      }

      id = R.id.llWallOrFloorWalls;
      LinearLayout llWallOrFloorWalls = rootView.findViewById(id);
      if (llWallOrFloorWalls == null) {
        break missingId;
      }

      // The cast requires the popup's root to be a LinearLayout, or bind fails with
      // ClassCastException.
      return new WallOrFloorPopupBinding((LinearLayout) rootView, llWallOrFloorFloor,
          llWallOrFloorWalls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
