/*
 * Binds a catalog subcategory row: a RelativeLayout root with an inner RelativeLayout and a
 * TextViewExtended name label. The inflate overloads inflate the layout and call bind. bind
 * resolves both children and returns a holder, or reports the first missing id through a
 * NullPointerException.
 */
package com.evrinex.valrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.helpers.views.TextViewExtended;

public final class LstCatalogSubcategoriesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Because findViewById matches the root's own id too, this is the root itself if the root
   * carries RelativeLayoutLst.
   */
  @NonNull
  public final RelativeLayout RelativeLayoutLst;

  @NonNull
  public final TextViewExtended txtCatName;

  private LstCatalogSubcategoriesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayoutLst, @NonNull TextViewExtended txtCatName) {
    this.rootView = rootView;
    this.RelativeLayoutLst = RelativeLayoutLst;
    this.txtCatName = txtCatName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LstCatalogSubcategoriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LstCatalogSubcategoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens through addView below, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.lst_catalog_subcategories_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LstCatalogSubcategoriesItemBinding bind(@NonNull View rootView) {
    // A failed lookup jumps to the missing-view error below.
    int id;
    missingId: {
      // RelativeLayoutLst is checked before txtCatName, so a layout missing both reports only
      // RelativeLayoutLst.
      id = R.id.RelativeLayoutLst;
      RelativeLayout RelativeLayoutLst = rootView.findViewById(id);
      if (RelativeLayoutLst == null) {
        break missingId;
      }

      id = R.id.txtCatName;
      TextViewExtended txtCatName = rootView.findViewById(id);
      if (txtCatName == null) {
        break missingId;
      }

      // The root cast happens last, after both lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new LstCatalogSubcategoriesItemBinding((RelativeLayout) rootView, RelativeLayoutLst,
          txtCatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
