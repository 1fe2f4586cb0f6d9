/*
 * Binds pop_list_item, a RelativeLayout row with two AppCompatImageViews, check and icon, and a
 * TextViewExtended text. The inflate overloads build the row and hand it to bind. bind resolves
 * the three children in order and either returns the holder or throws a NullPointerException
 * naming the first absent ID.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.helpers.views.TextViewExtended;

public final class PopListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * listItemCheck and listItemIcon share a type, so only their resource IDs, list_item_check and
   * list_item_icon, tell them apart in bind.
   */
  @NonNull
  public final AppCompatImageView listItemCheck;

  @NonNull
  public final AppCompatImageView listItemIcon;

  @NonNull
  public final TextViewExtended listItemText;

  private PopListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView listItemCheck, @NonNull AppCompatImageView listItemIcon,
      @NonNull TextViewExtended listItemText) {
    this.rootView = rootView;
    this.listItemCheck = listItemCheck;
    this.listItemIcon = listItemIcon;
    this.listItemText = listItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here; the returned root is the row itself, and addView below attaches it when
    // asked.
    View root = inflater.inflate(R.layout.pop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is check, icon, text, which decides the ID reported: with icon and text both
    // missing, id is R.id.list_item_icon when the block is left.
    missingId: {
      // The resource IDs use underscores while the fields are camelCase; findViewById matches the
      // ID, not the field name.
      id = R.id.list_item_check;
      AppCompatImageView listItemCheck = rootView.findViewById(id);
      if (listItemCheck == null) {
        break missingId;
      }

      id = R.id.list_item_icon;
      AppCompatImageView listItemIcon = rootView.findViewById(id);
      if (listItemIcon == null) {
        break missingId;
      }

      id = R.id.list_item_text;
      TextViewExtended listItemText = rootView.findViewById(id);
      if (listItemText == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the row's root is another type.
      return new PopListItemBinding((RelativeLayout) rootView, listItemCheck, listItemIcon,
          listItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
