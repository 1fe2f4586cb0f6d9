/*
 * Pairs a design id string with a like count, with accessors, equals, hashCode and toString from
 * Lombok's @Data.
 */
package com.valrinor.common.event;

import android.support.annotation.Keep;

import lombok.Data;

@Data
@Keep
public class OperateDesignDetailEvent {

    private String designId;
    private int likeNum;

    public OperateDesignDetailEvent(String designId, int likeNum) {
        this.designId = designId;
        this.likeNum = likeNum;
    }

}
