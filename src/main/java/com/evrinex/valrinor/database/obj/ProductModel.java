/*
 * Serializable holder of a product's model resource URLs, filled by field name; @Keep stops
 * shrinking from renaming the fields. Getter names differ from fields: the compound URL reads
 * androidUrl, the texture URL reads txtrUrl.
 */
package com.evrinex.valrinor.database.obj;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ProductModel implements Serializable {

    private String modelUrl;
    private String objUrl;
    private String modelBinaryUrl;
    private String androidUrl;
    private String modelNormalizedUrl;
    private String textureUrl;
    private String txtrUrl;

    public String getModelUrl(){
        return modelUrl;
    }

    public String getGeometryTextureCompoundUrl(){
        return androidUrl;
    }

    public String getGeometryUrl(){
        return objUrl;
    }

    public String getTextureUrl(){
        return txtrUrl;
    }
}
