/*
 * Binds lst_vendors_item, whose RelativeLayout root carries an ImageButton icon and a
 * TextViewExtended info text. bind looks up those two children by ID and throws, naming the first
 * missing ID. The third field, vendorsItem, is not looked up: it is the root itself.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.helpers.views.TextViewExtended;

public final class LstVendorsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton vendorIcon;

  @NonNull
  public final TextViewExtended vendorMoreInfo;

  /**
   * Same object as rootView and getRoot(); it comes from the root cast in bind rather than from an
   * ID lookup, so it can never be missing.
   */
  @NonNull
  public final RelativeLayout vendorsItem;

  private LstVendorsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton vendorIcon, @NonNull TextViewExtended vendorMoreInfo,
      @NonNull RelativeLayout vendorsItem) {
    this.rootView = rootView;
    this.vendorIcon = vendorIcon;
    this.vendorMoreInfo = vendorMoreInfo;
    this.vendorsItem = vendorsItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LstVendorsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LstVendorsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here always leaves attaching to the addView call below.
    View root = inflater.inflate(R.layout.lst_vendors_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LstVendorsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vendorIcon;
      ImageButton vendorIcon = rootView.findViewById(id);
      if (vendorIcon == null) {
        break missingId;
      }

      id = R.id.vendorMoreInfo;
      TextViewExtended vendorMoreInfo = rootView.findViewById(id);
      if (vendorMoreInfo == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as vendorsItem, so this step cannot break out, and
      // a root that is not a RelativeLayout fails with ClassCastException before the constructor
      // runs.
      RelativeLayout vendorsItem = (RelativeLayout) rootView;

      return new LstVendorsItemBinding((RelativeLayout) rootView, vendorIcon, vendorMoreInfo,
          vendorsItem);
    }
    // Only the vendorIcon or vendorMoreInfo lookup can reach this line; id holds whichever of them
    // broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
