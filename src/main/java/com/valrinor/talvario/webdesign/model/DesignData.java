/*
 * Wraps an array of WebDesign entries under list, with Lombok accessors.
 */
package com.valrinor.talvario.webdesign.model;

import android.support.annotation.Keep;

import lombok.Data;

@Keep
@Data
public class DesignData {

    private WebDesign[] list;
}
