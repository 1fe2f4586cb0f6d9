// Stand-in for the maker's template renderer (not served): an event handler bound to template events.
package com.taobao.android.dinamicx;

import com.taobao.android.dinamicx.expression.event.DXEvent;

public interface IDXEventHandler {
    void handleEvent(DXEvent event, Object[] args, DXRuntimeContext runtimeContext);
}
