/*
 * Holds a 2D image URL, a 3D image URL, a description and an int flag, and is Serializable.
 */
package com.valrinor.talvario.webdesign.model;

import android.support.annotation.Keep;

import java.io.Serializable;

import lombok.Data;

@Data
@Keep
public class LeafBean implements Serializable {

    private String url2D;
    private String url3D;
    private String des;
    private int flag;

    /**
     * Copies the cover URL, the 360 cover URL and the private status from a WebDesign; des stays
     * null.
     */
    public LeafBean(WebDesign item) {
        setUrl2D(item.getCoverUrl());
        setUrl3D(item.getCover360Url());
        setFlag(item.getPrivateStatus());
    }

    public LeafBean() {
    }
}
