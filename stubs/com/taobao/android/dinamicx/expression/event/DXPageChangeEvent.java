// Stand-in for the maker's template renderer (not served): a slider page change.
package com.taobao.android.dinamicx.expression.event;

public class DXPageChangeEvent extends DXEvent {
    public int pageIndex;

    public DXPageChangeEvent(long eventId, int pageIndex) {
        super(eventId);
        this.pageIndex = pageIndex;
    }
}
