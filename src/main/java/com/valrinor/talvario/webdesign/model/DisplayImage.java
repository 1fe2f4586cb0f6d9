/*
 * Pairs a room type name with its list of DesignImage renders; Lombok generates the accessors.
 */
package com.valrinor.talvario.webdesign.model;

import android.support.annotation.Keep;

import java.util.List;

import lombok.Data;

@Data
@Keep
public class DisplayImage {

    private String roomTypeName;

    private List<DesignImage> selectedRoomRenderList;
}
