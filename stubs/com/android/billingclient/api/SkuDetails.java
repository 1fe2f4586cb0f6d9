// Stand-in for Play Billing (not served): a product's store listing (id, type, title, price).
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku, type, title, price, description;

    SkuDetails(String sku, String type, String title, String price, String description) {
        this.sku = sku;
        this.type = type;
        this.title = title;
        this.price = price;
        this.description = description;
    }

    public String getSku() { return sku; }
    public String getType() { return type; }
    public String getTitle() { return title; }
    public String getPrice() { return price; }
    public String getOriginalPrice() { return price; }
    /**
     * Always empty in this stub, while Play Billing returns the product's introductory price where
     * it has one.
     */
    public String getIntroductoryPrice() { return ""; }
    public String getDescription() { return description; }

    @Override
    public String toString() { return "SkuDetails(" + sku + ", " + type + ", " + price + ")"; }
}
