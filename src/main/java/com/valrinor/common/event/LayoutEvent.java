/*
 * Holds an int type plus at most one payload: a position, a ReportObj or a Design. Lombok's @Data
 * generates its accessors, equals, hashCode and toString.
 */
package com.valrinor.common.event;

import android.support.annotation.Keep;

import com.valrinor.common.base.Design;
import com.valrinor.common.bean.ReportObj;

import lombok.Data;

@Data
@Keep
public class LayoutEvent {

    private int type;
    private int position;
    private ReportObj obj;
    private Design design;

    public LayoutEvent(int type) {
        this.type = type;
        this.position = 0;
    }

    public LayoutEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public LayoutEvent(int type, ReportObj obj) {
        this.type = type;
        this.position = 0;
        this.obj = obj;
    }

    /**
     * Every constructor except the position one sets position to 0, and a payload not passed stays
     * null.
     */
    public LayoutEvent(int type, Design design) {
        this.type = type;
        this.position = 0;
        this.design = design;
    }

}
