/*
 * Groups LeafBean images under a name, with an isCenter flag.
 */
package com.valrinor.talvario.webdesign.model;

import android.support.annotation.Keep;

import java.util.Arrays;
import java.util.List;

import lombok.Data;

@Data
@Keep
public class TreeBean {

    private String name;
    private List<LeafBean> imags;
    private boolean isCenter;

    public TreeBean(boolean isCenter, String name, LeafBean... réal) {
        this.name = name;
        // Arrays.asList returns a fixed-size view of the array, so add or remove throws
        // UnsupportedOperationException; passing no images gives an empty list.
        imags = Arrays.asList(réal);
        this.isCenter = isCenter;
    }

    public TreeBean(boolean isCenter, String name, List<LeafBean> imags) {
        this.name = name;
        // Keeps the caller's list without copying it, so later changes to that list show here.
        this.imags = imags;
        this.isCenter = isCenter;
    }

    public TreeBean() {
    }
}
