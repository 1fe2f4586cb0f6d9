/*
 * Lombok bean for one design list item: ids, texts, cover URLs, author details, creation time and
 * a privacy flag.
 */
package com.valrinor.talvario.webdesign.model;

import android.support.annotation.Keep;

import lombok.Data;

/**
 * Web design bean. List item.
 */
@Keep
@Data
public class WebDesign {

    private String caseId;
    private String name;
    private String description;
    private String authorId;

    private String coverUrl;
    private String cover360Url;
    /**
     * 0 means private
     */
    private int privateStatus;

    private String authorName;

    private String authorAvatar;

    private long createTime;

    /**
     * True only when privateStatus is 0, which blocks liking and the comment input on the detail
     * screen.
     */
    public boolean isPrivateState() {
        return getPrivateStatus() == 0;
    }
}
