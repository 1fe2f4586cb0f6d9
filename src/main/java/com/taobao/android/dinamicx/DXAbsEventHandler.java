/*
 * Base event handler with an empty argument-preparation hook for subclasses to override.
 */
package com.taobao.android.dinamicx;

public abstract class DXAbsEventHandler implements IDXEventHandler {
    public void prepareBindEventWithArgs(Object[] args, DXRuntimeContext runtimeContext) {
    }

    public DXAbsEventHandler() {
    }
}
