/*
 * Event subclass adding a public on/off flag, which stays false until setOn is called.
 */
package com.taobao.android.dinamicx.expression.event;

public class DXSwitchEvent extends DXEvent {
    public DXSwitchEvent(long eventId) {
        super(eventId);
    }

    /** 是否打开开关*/
    public boolean isOn;

    public void setOn(boolean on) {
        isOn = on;
    }
}
