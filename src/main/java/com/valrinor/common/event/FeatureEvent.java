/*
 * Wraps a CountNotice, and getCount exposes only its feature count.
 */
package com.valrinor.common.event;

import android.support.annotation.Keep;

import com.valrinor.sdk.timer.bean.CountNotice;

import lombok.Data;
import lombok.ToString;

@ToString
@Keep
@Data
public class FeatureEvent {

    private CountNotice mNotice;

    public FeatureEvent(CountNotice notice) {
        setMNotice(notice);
    }

    public int getCount(){

        // A null notice counts as 0 rather than throwing.
        return this.mNotice == null?0:this.mNotice.getFeature();
    }
}
