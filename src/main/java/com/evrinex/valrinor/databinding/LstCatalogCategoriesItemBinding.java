/*
 * Binds a catalog category row whose icon is a TUrlImageView. The row also has a RelativeLayout
 * root, an inner RelativeLayout and a TextViewExtended label. Both inflate overloads funnel into
 * bind. bind looks up each child in turn and stops at the first absent one, so the thrown
 * NullPointerException always names a single id. The private constructor means every holder comes
 * from bind with all fields non-null.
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
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class LstCatalogCategoriesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById tests the root's own id first, so this may be the same object as the root or a
   * descendant, depending on where the layout puts RelativeLayoutLst.
   */
  @NonNull
  public final RelativeLayout RelativeLayoutLst;

  @NonNull
  public final TUrlImageView imgIcon;

  @NonNull
  public final TextViewExtended txtCatName;

  private LstCatalogCategoriesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayoutLst, @NonNull TUrlImageView imgIcon,
      @NonNull TextViewExtended txtCatName) {
    this.rootView = rootView;
    this.RelativeLayoutLst = RelativeLayoutLst;
    this.imgIcon = imgIcon;
    this.txtCatName = txtCatName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LstCatalogCategoriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LstCatalogCategoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params but is not attached by the inflater.
    // attachToParent true triggers addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lst_catalog_categories_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LstCatalogCategoriesItemBinding bind(@NonNull View rootView) {
    // A failed lookup jumps to the missing-view error below.
    int id;
    missingId: {
      id = R.id.RelativeLayoutLst;
      RelativeLayout RelativeLayoutLst = rootView.findViewById(id);
      if (RelativeLayoutLst == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      // The type is inferred as TUrlImageView. A plain view under this id throws
      // ClassCastException instead of taking the missing-id exit.
      TUrlImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txtCatName;
      TextViewExtended txtCatName = rootView.findViewById(id);
      if (txtCatName == null) {
        break missingId;
      }

      return new LstCatalogCategoriesItemBinding((RelativeLayout) rootView, RelativeLayoutLst,
          imgIcon, txtCatName);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, a
    // missing txtCatName yields "Missing required view with ID:
    // com.evrinex.valrinor:id/txtCatName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
