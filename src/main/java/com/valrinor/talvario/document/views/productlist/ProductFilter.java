package com.valrinor.talvario.document.views.productlist;

import android.view.View;

import com.valrinor.talvario.document.model.HSShoppingListProduct;

import java.util.ArrayList;

/** Supplies the products a product list shows and handles a tap on one (its index under view_tag_index). */
public interface ProductFilter {
    ArrayList<HSShoppingListProduct> getProducts();

    void onItemClick(View v);
}
