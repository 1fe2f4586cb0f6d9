/*
 * Event subclass holding an Android Editable given through setText; it stays null until set.
 */
package com.taobao.android.dinamicx.expression.event;

import android.text.Editable;

public class DXTextInputEvent extends DXEvent {
    public Editable text;

    public void setText(Editable text) {
        this.text = text;
    }

    public DXTextInputEvent(long eventId) {
        super(eventId);
    }
}
