/*
 * Pairs a response status, the design data and paging info in one Lombok bean.
 */
package com.valrinor.talvario.webdesign.model;

import android.support.annotation.Keep;

import lombok.Data;

@Keep
@Data
public class WebDesignBean {

    private WebStatus status;
    private DesignData data;
    private WebPage paging;

}
