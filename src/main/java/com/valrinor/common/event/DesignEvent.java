/*
 * Carries a design number, and isCurrDesign lets a receiver test it against another number.
 */
package com.valrinor.common.event;

import android.support.annotation.Keep;

import com.valrinor.common.utils.CollectionUtils;

import lombok.Data;
import lombok.ToString;

@ToString
@Keep
@Data
public class DesignEvent {

    private String designNum;

    public DesignEvent(String designNum) {
        setDesignNum(designNum);
    }

    /**
     * 是否为指定编号的方案
     */
    public boolean isCurrDesign(String design_num) {
        // Equality is decided by CollectionUtils.isSame, not by a direct equals call.
        return CollectionUtils.isSame(getDesignNum(), design_num);
    }
}
