package com.evrinex.valrinor.productlist;

import com.valrinor.talvario.document.model.HSShoppingListProduct;

/** A product of a design's shopping list as the product list service names it (vendor, name, shop url). */
public class ProductItem extends HSShoppingListProduct {
    public String id;
    public String vendor;
    public String name;
    public String url;
}
