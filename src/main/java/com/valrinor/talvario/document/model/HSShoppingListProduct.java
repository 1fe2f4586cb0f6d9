/*
 * Serializable holder of one product's fields; images starts empty rather than null so readers can
 * test isEmpty, and getSiteUrl simply returns vendorUrl.
 */
package com.valrinor.talvario.document.model;

import java.io.Serializable;
import java.util.ArrayList;

/** A product of a design's shopping list. */
public class HSShoppingListProduct implements Serializable {
    public String productId;
    public String brandName;
    public String title;
    public String vendorUrl;
    public String vendorThumb;
    public String price;
    public ArrayList<String> images = new ArrayList<>();
    public String vendor;

    public String getSiteUrl() {
        return vendorUrl;
    }
}
