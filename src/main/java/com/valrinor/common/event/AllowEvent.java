package com.valrinor.common.event;

import android.support.annotation.Keep;

import lombok.Data;
import lombok.ToString;

@ToString
@Data
@Keep
public class AllowEvent {

    private boolean isEnable;

    public AllowEvent(boolean isEnable) {
        // Lombok derives the setter name setEnable from the boolean field isEnable, and the
        // matching getter is isEnable().
        setEnable(isEnable);
    }
}
