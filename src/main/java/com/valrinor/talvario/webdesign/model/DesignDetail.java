/*
 * Describes one design for display: name, cover and 2D URLs, image lists for spaces, panoramas and
 * aerial views, plus comment and like counts.
 */
package com.valrinor.talvario.webdesign.model;

import android.support.annotation.Keep;

import java.util.List;

import lombok.Data;

@Keep
@Data
public class DesignDetail {

    private String name;
    private String coverUrl;
    private String photo2DUrl;
    private List<DisplayImage> spaceDetailDisplayList;
    private List<DisplayImage> naviPanoList;
    private List<DesignImage> naviPanoDisplayList;
    private List<DisplayImage> aerialList;
    private List<DesignImage> aerialDisplayList;
    private int commentsCount;
    private int likesCount;
    private boolean isLike;
}
