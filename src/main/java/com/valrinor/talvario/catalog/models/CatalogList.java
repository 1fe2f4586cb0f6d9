/*
 * Gson target for one product-list page. items stays null when the payload lacks it, and the list
 * downloader checks for that before merging.
 */
package com.valrinor.talvario.catalog.models;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class CatalogList {
    private ArrayList<CatalogSimpleItem> items;

    public ArrayList<CatalogSimpleItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<CatalogSimpleItem> items) {
        this.items = items;
    }
}
