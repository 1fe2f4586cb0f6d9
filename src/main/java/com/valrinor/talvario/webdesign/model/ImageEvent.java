/*
 * Carries an int type code together with one LeafBean; the constructor sets both and Lombok
 * generates the accessors.
 */
package com.valrinor.talvario.webdesign.model;

import android.support.annotation.Keep;

import lombok.Data;

@Data
@Keep
public class ImageEvent {
    private int type;
    private LeafBean leaf;

    public ImageEvent(int type, LeafBean leaf) {
        this.type = type;
        this.leaf = leaf;
    }

}
