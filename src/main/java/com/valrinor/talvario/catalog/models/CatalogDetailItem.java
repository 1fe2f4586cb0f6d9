/*
 * Holds the detail record of one catalog product, filled by Gson from the product-by-id response.
 * @Keep keeps the class and its names through shrinking so reflection-based Gson can still match
 * the fields to JSON keys. The fields have no setters, so they change only through
 * deserialization.
 */
package com.valrinor.talvario.catalog.models;

import androidx.annotation.Keep;

import com.evrinex.valrinor.database.obj.ProductModel;
import com.valrinor.talvario.helpers.misc.HSData;

@Keep
public class CatalogDetailItem extends HSData {

    /**
     * Nested size object from the payload; any length whose key is missing keeps its default of 0.
     */
    @Keep
    public static class BoundingBox {
        private float xLen;
        private float yLen;
        private float zLen;

        public float getxLen() {
            return xLen;
        }

        public float getyLen() {
            return yLen;
        }

        public float getzLen() {
            return zLen;
        }
    }

    private String id;
    private String name;
    private String productType;
    private String zIndex;
    private String vendor;
    private String vendorUrl;
    private String[] images;
    private String vendorLink;
    private BoundingBox boundingBox;
    private ProductModel model;


    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProductType() {
        return productType;
    }

    public String getzIndex() {
        return zIndex;
    }

    public String getVendor() {
        return vendor;
    }

    public String getVendorUrl() {
        return vendorUrl;
    }

    /**
     * Returns the whole images array, despite the singular method name.
     */
    public String[] getImage() {
        return images;
    }

    public ProductModel getModel() {
        return model;
    }

    public String getVendorLink() {
        return vendorLink;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }
}
