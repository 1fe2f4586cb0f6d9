/*
 * Describes one user in a likes list: an id, name parts, an avatar, the follow state and a
 * position used for ordering.
 */
package com.valrinor.talvario.webdesign.model;

import android.support.annotation.Keep;

import lombok.Data;

@Data
@Keep
public class LikeUser {

    private String uid;  //用户id
    private String firstName;  //名字
    private String lastName;  //姓称
    private String avatar;  //头像
    private String valrinorID;   //valrinorID
    private boolean followed;  //是否关注
    private int position;   //顺序
}
