/*
 * Base event that holds the numeric id given at construction and a mutable isPrepareBind flag,
 * which is false until set; subclasses inherit both public fields.
 */
package com.taobao.android.dinamicx.expression.event;

public class DXEvent {
    /**事件Id*/
    public long eventId;
    public DXEvent(long eventId) {
      this.eventId = eventId;
    }

    public long getEventId() {
        return eventId;
    }

    /**
     * 当前事件是否正在绑定表达式
     */
    public boolean isPrepareBind;

    public boolean isPrepareBind() {
        return isPrepareBind;
    }

    public void setPrepareBind(boolean prepareBind) {
        isPrepareBind = prepareBind;
    }
}
