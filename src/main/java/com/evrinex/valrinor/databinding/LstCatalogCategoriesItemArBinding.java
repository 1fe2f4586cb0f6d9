/*
 * Binds one catalog category row: a RelativeLayout root, an inner RelativeLayout, a
 * NoLayoutRequestImageView icon and a TextViewExtended name label. The inflate overloads inflate
 * the row layout, optionally add it to a parent, and pass it to bind. bind resolves the three
 * children in order and either returns a holder whose fields are set once or throws a
 * NullPointerException naming the first missing id.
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
import com.evrinex.valrinor.util.NoLayoutRequestImageView;
import com.valrinor.talvario.helpers.views.TextViewExtended;

public final class LstCatalogCategoriesItemArBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind finds this through findViewById, which checks the root's own id before its descendants.
   * If the root carries RelativeLayoutLst, this field is the root itself; otherwise it is a child.
   */
  @NonNull
  public final RelativeLayout RelativeLayoutLst;

  @NonNull
  public final NoLayoutRequestImageView imgIcon;

  @NonNull
  public final TextViewExtended txtCatName;

  private LstCatalogCategoriesItemArBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayoutLst, @NonNull NoLayoutRequestImageView imgIcon,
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
  public static LstCatalogCategoriesItemArBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LstCatalogCategoriesItemArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation so the parent only supplies layout params. The flag is applied
    // by addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lst_catalog_categories_item_ar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LstCatalogCategoriesItemArBinding bind(@NonNull View rootView) {
    // A failed lookup jumps to the missing-view error below.
    int id;
    missingId: {
      // The order is RelativeLayoutLst, imgIcon, txtCatName. With imgIcon and txtCatName both
      // absent, the message names only imgIcon.
      id = R.id.RelativeLayoutLst;
      RelativeLayout RelativeLayoutLst = rootView.findViewById(id);
      if (RelativeLayoutLst == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      // A view with id imgIcon of another class throws ClassCastException rather than reaching the
      // missing-view error.
      NoLayoutRequestImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txtCatName;
      TextViewExtended txtCatName = rootView.findViewById(id);
      if (txtCatName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException only here, after all three
      // lookups have passed.
      return new LstCatalogCategoriesItemArBinding((RelativeLayout) rootView, RelativeLayoutLst,
          imgIcon, txtCatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
