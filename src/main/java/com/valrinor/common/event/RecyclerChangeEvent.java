/*
 * Carries an item count and an isLittle flag, set by the constructor, with setters from Lombok's
 * @Data.
 */
package com.valrinor.common.event;

import android.support.annotation.Keep;

import lombok.Data;

@Data
@Keep
public class RecyclerChangeEvent {

    private int count;
    private boolean isLittle;

    public RecyclerChangeEvent(int count, boolean isLittle) {
        this.count = count;
        this.isLittle = isLittle;
    }

}
