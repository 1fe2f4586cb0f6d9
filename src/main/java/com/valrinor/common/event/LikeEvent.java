/*
 * Carries one boolean like state, with a getter and setter from Lombok's @Data.
 */
package com.valrinor.common.event;

import android.support.annotation.Keep;

import lombok.Data;

@Data
@Keep
public class LikeEvent {

    private boolean isLiked;

    public LikeEvent(boolean isLiked) {
        this.isLiked = isLiked;
    }

}
