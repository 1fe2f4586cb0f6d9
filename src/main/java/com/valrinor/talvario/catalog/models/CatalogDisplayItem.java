/*
 * Wraps a CatalogSimpleItem for the grid adapter and exposes its image, vendor URL and name. mData
 * is set by attachData in CatalogView.updateData, so these getters rely on that call.
 */
package com.valrinor.talvario.catalog.models;

import com.valrinor.talvario.helpers.views.HSRecyclerViewItem;

public class CatalogDisplayItem extends HSRecyclerViewItem<CatalogSimpleItem> {
    public String getProductIcon() {
        return mData.getImage();
    }

    public String getVendorIcon() {
        return mData.getVendorUrl();
    }

    public String getProductName() {
        return mData.getName();
    }
}
