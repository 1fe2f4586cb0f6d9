/*
 * DinamicX node for a page indicator that shows the current page index and the page count. Five
 * int attributes hold text color, two text sizes, page count and index; they are set by id in
 * onSetIntAttribute and copied in onClone. onRenderView pushes them into a
 * DesignerSliderLayoutIndicator. onEvent listens for a page-change event and updates both the
 * native view and the stored pageindex, so a later render shows the page the user moved to.
 */
package com.talvario.designerdxc.widget;

import android.content.Context;
import android.view.View;

import com.talvario.designerdxc.widget.view.DesignerSliderLayoutIndicator;
import com.taobao.android.dinamicx.expression.event.DXEvent;
import com.taobao.android.dinamicx.expression.event.DXPageChangeEvent;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

public class DXDesignerSlideLayoutIndicatorWidgetNode extends DXWidgetNode {

    public static class Builder implements IDXBuilderWidgetNode<DXWidgetNode> {

        @Override
        public DXWidgetNode build(Object tag) {
            return new DXDesignerSlideLayoutIndicatorWidgetNode();
        }
    }

    @Override
    public DXWidgetNode build(Object tag) {
        return new DXDesignerSlideLayoutIndicatorWidgetNode();
    }

    @Override
    public void onClone(DXWidgetNode oldWidgetNode, boolean isClone) {
        // Nodes of another type are ignored, without calling the base copy.
        if (oldWidgetNode == null || !(oldWidgetNode instanceof DXDesignerSlideLayoutIndicatorWidgetNode)) {
            return;
        }

        super.onClone(oldWidgetNode, isClone);
        DXDesignerSlideLayoutIndicatorWidgetNode oldImpl = (DXDesignerSlideLayoutIndicatorWidgetNode) oldWidgetNode;
        this.indicatorTextColor = oldImpl.indicatorTextColor;
        this.pageCount = oldImpl.pageCount;
        this.pageCountTextSize = oldImpl.pageCountTextSize;
        this.pageIndexTextSize = oldImpl.pageIndexTextSize;
        this.pageindex = oldImpl.pageindex;
    }

    // indicatorTextColor attr
    public int indicatorTextColor;

    // pageCount attr
    public int pageCount;

    // pageCountTextSize attr
    public int pageCountTextSize;

    // pageIndexTextSize attr
    public int pageIndexTextSize;

    // pageindex int attr
    public int pageindex;

    // create WeakView
    @Override
    public View onCreateView(Context context) {
        return new DesignerSliderLayoutIndicator(context);
    }

    // render WeakView, you can set WeakView's attr here
    @Override
    public void onRenderView(Context context, View view) {
        // Values are read from the runtime context's widget node rather than from this instance.
        // That node must be of this type, and the view must be a DesignerSliderLayoutIndicator, or
        // the casts throw.
        DXDesignerSlideLayoutIndicatorWidgetNode widgetNode = (DXDesignerSlideLayoutIndicatorWidgetNode) ((DXWidgetNode)getDXRuntimeContext().getWidgetNode());
        DesignerSliderLayoutIndicator designerSliderLayoutIndicator = (DesignerSliderLayoutIndicator) view;
        designerSliderLayoutIndicator.setPageCountTextSize(widgetNode.pageCountTextSize);
        designerSliderLayoutIndicator.setPageIndexTextSize(widgetNode.pageIndexTextSize);
        designerSliderLayoutIndicator.setTextColor(widgetNode.indicatorTextColor);
        designerSliderLayoutIndicator.setPageCount(widgetNode.pageCount);
        designerSliderLayoutIndicator.setPageIndex(widgetNode.pageindex);
    }

    // Bind event, we use DXEngine event instead of java event
    @Override
    public void onBindEvent(Context context, View view, long eventId) {
        super.onBindEvent(context, view, eventId);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void onSetIntAttribute(long attrId, int value) {
        // Each id maps to one field; any other id goes to the base node.
        if (8644591117288062067L == attrId) {
            this.indicatorTextColor = value;
        } else if (7816476278377541039L == attrId) {
            this.pageCount = value;
        } else if (6146267477707500023L == attrId) {
            this.pageCountTextSize = value;
        } else if (-2273741787456861210L == attrId) {
            this.pageIndexTextSize = value;
        } else if (7816561311090374078L == attrId) {
            this.pageindex = value;
        } else {
            super.onSetIntAttribute(attrId, value);
        }
    }

    @Override
    public boolean onEvent(DXEvent event) {
        // The base node gets the event first; if it handles it, nothing here runs.
        if (super.onEvent(event)) {
            return true;
        }
        // page change event
        if (event.getEventId() == -8975195222378757716L) {
            // With no pages, the event is consumed without changing the index.
            if (pageCount <= 0) {
                return true;
            }
            // For example, with pageCount 5 and an event whose pageIndex is 2, the view (if
            // present) shows 2, pageindex becomes 2, and true is returned.
            DXPageChangeEvent dxPageChangeEvent = (DXPageChangeEvent) event;
            DesignerSliderLayoutIndicator designerSliderLayoutIndicator = (DesignerSliderLayoutIndicator) getDXRuntimeContext().getNativeView();
            // The native view can be absent; in that case only the stored index is updated.
            if(designerSliderLayoutIndicator != null)
                designerSliderLayoutIndicator.setPageIndex(dxPageChangeEvent.pageIndex);
            pageindex = dxPageChangeEvent.pageIndex;
            return true;
        }
        // Other events are left unhandled.
        return false;
    }


}
