/*
 * Carries an isSure flag that the only constructor sets to true.
 */
package com.valrinor.common.event;

import android.support.annotation.Keep;

import lombok.Data;

@Data
@Keep
public class SureEvent {

    private boolean isSure;

    public SureEvent() {
        isSure = true;
    }

}
