/*
 * Value holder for one render image; Lombok @Data generates its accessors and @Keep keeps it
 * through shrinking.
 */
package com.valrinor.talvario.webdesign.model;

import android.support.annotation.Keep;

import lombok.Data;

@Keep
@Data
public class DesignImage {
    private String renderId;//效果图id
    private String photoUrl;//原图URL
    private String coverUrl;//缩略图URL
    private String photo360Url;
    private String description;
}
