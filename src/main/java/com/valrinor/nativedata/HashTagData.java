package com.valrinor.nativedata;

import android.support.annotation.Keep;

import java.io.Serializable;

import lombok.Data;

/**
 * One hashtag as the native side and the tag APIs hand it over (type 2 is a contest tag).
 */
@Keep
@Data
public class HashTagData implements Serializable {
    private long tagId;
    private String tagName;
    private int tagType;
    private int tagColor;
    private int tagBGColor;
    private int tagDeleteColor;
}
