/*
 * Wraps a list of LikeUser entries; Lombok generates the accessors.
 */
package com.valrinor.talvario.webdesign.model;

import android.support.annotation.Keep;

import java.util.List;

import lombok.Data;

@Data
@Keep
public class LikeUserListData {
    private List<LikeUser> list;
}
