/*
 * A DinamicX widget node for a tab indicator: it receives a list of tab data plus colours, sizes,
 * indicator height and bottom padding through the engine's attribute callbacks, stores them in
 * public fields and copies them on clone. onCreateView builds a DesignerTabIndicator tied to the
 * container engine held by the runtime user context. onRenderView then pushes every stored field
 * onto that view. The attribute setters and onClone are the only places these fields are filled,
 * so a node from build starts with null data and zero for every int.
 */
package com.talvario.designerdxc.widget;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.talvario.designerdxc.widget.view.DesignerTabIndicator;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;
import com.taobao.android.dxcontainer.DXContainerUserContext;

/**
 * 自定义TabIndicator
 */
public class DXDesignerTabIndicatorWidgetNode extends DXWidgetNode {

    /**
     * Factory the engine uses to create nodes of this type; the tag argument is ignored and each
     * call returns a fresh, unconfigured node.
     */
    public static class Builder implements IDXBuilderWidgetNode {
        @Override
        public DXWidgetNode build(Object tag) {
            return new DXDesignerTabIndicatorWidgetNode();
        }
    }

    /**
     * Returns a new empty instance without copying this node's fields; values arrive later through
     * the attribute setters or onClone.
     */
    @Override
    public DXWidgetNode build(Object tag) {
        return new DXDesignerTabIndicatorWidgetNode();
    }

    @Override
    public void onClone(DXWidgetNode widgetNode, boolean isLayoutModeOnly) {
        // When the source is not this widget type, the method returns before calling super, so
        // neither base state nor the tab fields are copied.
        if (widgetNode == null || !(widgetNode instanceof DXDesignerTabIndicatorWidgetNode)) {
            return;
        }
        super.onClone(widgetNode, isLayoutModeOnly);
        DXDesignerTabIndicatorWidgetNode tabIndicatorWidgetNode = (DXDesignerTabIndicatorWidgetNode)widgetNode;
        // Only the JSONArray reference is copied, so both nodes share one array object and changes
        // to its contents show in both.
        data = tabIndicatorWidgetNode.data;
        indicatorColor = tabIndicatorWidgetNode.indicatorColor;
        indicatorHeight = tabIndicatorWidgetNode.indicatorHeight;
        tabIndicatorPaddingBottom = tabIndicatorWidgetNode.tabIndicatorPaddingBottom;
        tabSelectColor = tabIndicatorWidgetNode.tabSelectColor;
        tabSelectSize = tabIndicatorWidgetNode.tabSelectSize;
        tabUnSelectColor = tabIndicatorWidgetNode.tabUnSelectColor;
        tabUnSelectSize = tabIndicatorWidgetNode.tabUnSelectSize;

    }

    @Override
    public View onCreateView(Context context) {
        // The cast requires the user context to be a DXContainerUserContext, otherwise a
        // ClassCastException is thrown; the weak reference may yield null once the engine is
        // collected, and that null is passed to the view as is.
        DXContainerUserContext dxContainerUserContext = (DXContainerUserContext) getDXRuntimeContext().getUserContext();
        DesignerTabIndicator tabIndicatorLayout = new DesignerTabIndicator(context);
        tabIndicatorLayout.setContainerEngine(dxContainerUserContext.engineWeakReference.get());
        return tabIndicatorLayout;
    }

    @Override
    public void onRenderView(Context context, View view) {
        // Views of any other type, and null, are left untouched, because instanceof is false for
        // both.
        if (view == null || !(view instanceof DesignerTabIndicator)) {
            return;
        }
        //初始化
        DesignerTabIndicator tabIndicator = (DesignerTabIndicator) view;
        tabIndicator.setIndicatorColor(indicatorColor);
        tabIndicator.setIndicatorHeight(indicatorHeight);
        tabIndicator.setTabSelectedTextColor(tabSelectColor);
        tabIndicator.setTabSelectedTextSize(tabSelectSize);
        tabIndicator.setTabUnselectedTextColor(tabUnSelectColor);
        tabIndicator.setTabUnselectedTextSize(tabUnSelectSize);
        tabIndicator.setDataList(data);
        tabIndicator.setmIndicatorBottomPadding(tabIndicatorPaddingBottom);

    }

    /**
     * Both overrides only delegate, so event binding and measuring behave exactly as in
     * DXWidgetNode.
     */
    @Override
    public void onBindEvent(Context context, View view, long eventId) {
        super.onBindEvent(context, view, eventId);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Tab list handed to the view by setDataList; it stays null until the matching list attribute
     * is set or copied by onClone.
     */
    public JSONArray data;

    @Override
    public void onSetListAttribute(long attrId, JSONArray value) {
        // Only the list attribute with this id is kept here; every other id goes to the base class
        // so its own list attributes still apply.
        if (attrId == 33556442494L) {
            data = value;
        } else {
            super.onSetListAttribute(attrId, value);
        }
    }

    /**
     * Each int field holds the raw value given by the engine and is passed unchanged to the
     * matching view setter; an unset attribute leaves it at 0.
     */
    public int indicatorColor;

    public int indicatorHeight;

    public int tabIndicatorPaddingBottom;

    public int tabSelectColor;

    public int tabSelectSize;

    public int tabUnSelectColor;

    public int tabUnSelectSize;

    @Override
    public void onSetIntAttribute(long attrId, int value) {
        // Each id fills exactly one field; ids that match none fall through to super so attributes
        // handled by the base node still take effect.
        if (attrId == -5151416374116397110L) {
            indicatorColor = value;
        } else if (attrId == -3761529437537503451L) {
            indicatorHeight = value;
        } else if (attrId == -2947626925173247975L) {
            tabIndicatorPaddingBottom = value;
        } else if (attrId == -1264795560851565660L) {
            tabSelectColor = value;
        } else if (attrId == -2933473259686107585L) {
            tabSelectSize = value;
        } else if (attrId == 324030447238771817L) {
            tabUnSelectColor = value;
        } else if (attrId == -1721587914301693948L) {
            tabUnSelectSize = value;
        } else {
            super.onSetIntAttribute(attrId, value);
        }
    }

}
