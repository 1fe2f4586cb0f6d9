/*
 * Holds per-category unread notice counts, a total, and the last feature id, with Lombok-generated
 * accessors.
 */
package com.valrinor.sdk.timer.bean;

import android.support.annotation.Keep;

import lombok.Data;

@Data
@Keep
public class CountNotice {
    //关注
    private int follow;

    //赞
    private int like;

    //评论
    private int comment;
    //作品精华
    private int feature;

    //其他
    private int other;

    //总的未读数
    private int all;

    private String lastFeatureId;

}
