package com.valrinor.talvario.webdesign.model;

import android.support.annotation.Keep;

import lombok.Data;

/**
 * Paging info of a web response.
 */
@Keep
@Data
public class WebPage {
    private int pageNo;
    private int pageSize;
    private int total;
    private boolean hasMore;
}
