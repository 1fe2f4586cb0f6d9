package com.valrinor.talvario.document.views.productlist;

import android.view.View;

import com.valrinor.talvario.document.model.HSShoppingListProduct;

import java.util.ArrayList;

/**
 * Gives a product list its products and takes its row clicks (the row's view_tag_index tag holds
 * the position).
 */
public interface ProductFilter {
    ArrayList<HSShoppingListProduct> getProducts();

    void onItemClick(View v);
}
