/*
 * Holds the Gson-filled summary of one product shown in the catalog grid. Unlike
 * CatalogDetailItem, it carries a single image string and no model or bounding box. The fields
 * have no setters, and @Keep preserves their names so they still match the JSON keys.
 */
package com.valrinor.talvario.catalog.models;

import androidx.annotation.Keep;

@Keep
public class CatalogSimpleItem {
    private String id;
    private String name;
    private String productType;
    private String vendor;
    private String vendorUrl;
    /**
     * Used by CatalogDisplayItem as the product icon URL.
     */
    private String image;
    private String vendorLink;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProductType() {
        return productType;
    }

    public String getVendor() {
        return vendor;
    }

    public String getVendorUrl() {
        return vendorUrl;
    }

    public String getImage() {
        return image;
    }

    public String getVendorLink() {
        return vendorLink;
    }
}
