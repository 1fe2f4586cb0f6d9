/*
 * DinamicX frame layout node that renders its view with a fixed elevation and a translucent
 * outline that also clips. Shadow attributes arrive through onSetIntAttribute and
 * onSetDoubleAttribute keyed by attribute id, are stored in public fields, and are copied by
 * onClone. getDefaultValueForDoubleAttr reports 0.0 for the same four double ids. onCreateView
 * supplies a TalvarioDXNativeFrameLayout, and onRenderView sets elevation, clipping and an outline
 * provider that wraps any existing one. Both the Builder and build return a fresh node with
 * default fields.
 */
package com.talvario.designerdxc.widget;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.talvario.designerdxc.widget.view.TalvarioDXNativeFrameLayout;
import com.talvario.utils.DimensionUtil;
import com.taobao.android.dinamicx.widget.DXFrameLayoutWidgetNode;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

public class DXDesignerFrameLayoutWidgetNode extends DXFrameLayoutWidgetNode {

    public static class Builder implements IDXBuilderWidgetNode<DXWidgetNode> {

        @Override
        public DXWidgetNode build(Object tag) {
            return new DXDesignerFrameLayoutWidgetNode();
        }
    }

    @Override
    public DXWidgetNode build(Object tag) {
        return new DXDesignerFrameLayoutWidgetNode();
    }

    @Override
    public void onClone(DXWidgetNode oldWidgetNode, boolean isClone) {
        // Any other node type is ignored entirely, including the base class copy, so the fields
        // keep their current values.
        if (oldWidgetNode == null || !(oldWidgetNode instanceof DXDesignerFrameLayoutWidgetNode)) {
            return;
        }

        super.onClone(oldWidgetNode, isClone);
        DXDesignerFrameLayoutWidgetNode oldImpl = (DXDesignerFrameLayoutWidgetNode) oldWidgetNode;
        // The copy must cover every attribute field; a new attribute left out here would fall back
        // to its default on clone.
        shadowColor = oldImpl.shadowColor;
        shadowOffsetX = oldImpl.shadowOffsetX;
        shadowOffsetY = oldImpl.shadowOffsetY;
        shadowOpacity = oldImpl.shadowOpacity;
        shadowRadius = oldImpl.shadowRadius;
    }

    // shadowColor attr
    public int shadowColor;

    // shadowOffsetX double attr
    public double shadowOffsetX = 0;

    // shadowOffsetY double attr
    public double shadowOffsetY = 0;

    // shadowOpacity double attr
    public double shadowOpacity = 0;

    // shadowRadius double attr
    public double shadowRadius = 0;

    // create WeakView
    @Override
    public View onCreateView(Context context) {
        return new TalvarioDXNativeFrameLayout(context);
    }

    // render WeakView, you can set WeakView's attr here
    @Override
    public void onRenderView(Context context, View view) {
        super.onRenderView(context, view);
        // 12dp converted to pixels. The shadow the system draws at this elevation follows the
        // outline set below.
        view.setElevation(DimensionUtil.dip2px(12f));
        // Content is clipped to the same outline, so a rounded rect also rounds what the view
        // draws.
        view.setClipToOutline(true);

        // Keeps the view's current outline provider and delegates to it; a wrapper from an earlier
        // render is replaced by the provider it delegated to, so re-rendering does not nest them.
        // Only when there is none is a rounded rect of the view's size and corner radius used.
        final  ViewOutlineProvider currentOutlineProvider = view.getOutlineProvider();
        final  ViewOutlineProvider originOutlineProvider = currentOutlineProvider instanceof DesignerOutlineProvider
                ? ((DesignerOutlineProvider) currentOutlineProvider).origin : currentOutlineProvider;
        // The anonymous provider captures originOutlineProvider and also stores it as origin, so
        // the next render can unwrap it.
        view.setOutlineProvider(new DesignerOutlineProvider(originOutlineProvider) {
            @Override
            public void getOutline(View view, Outline outline) {
                if (originOutlineProvider != null){
                    originOutlineProvider.getOutline(view, outline);
                }else {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), getCornerRadius());
                }
                // Applied in both branches. Outline alpha scales the opacity of the elevation
                // shadow.
                outline.setAlpha(0.3f);
            }
        });
    }

    /**
     * Outline provider set by onRenderView; remembers the provider it delegates to.
     */
    abstract static class DesignerOutlineProvider extends ViewOutlineProvider {
        /**
         * May be null, which selects the rounded-rect fallback in getOutline.
         */
        final ViewOutlineProvider origin;

        DesignerOutlineProvider(ViewOutlineProvider origin) {
            this.origin = origin;
        }
    }

    // Bind event, we use DXEngine event instead of java event
    @Override
    public void onBindEvent(Context context, View view, long eventId) {
        super.onBindEvent(context, view, eventId);
    }

    // onMeasure
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // onLayout
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    //int attr
    @Override
    public void onSetIntAttribute(long attrId, int value) {
        // An int attribute with this id sets shadowColor. Other ids go to the base node, so
        // inherited int attributes still apply.
        if (-7272671779511765872L == attrId) {
            shadowColor = value;
        } else {
            super.onSetIntAttribute(attrId, value);
        }
    }

    //double attr
    @Override
    public void onSetDoubleAttribute(long attrId, double value) {
        // Each id sets one shadow field. Unknown ids fall through to the base node.
        if (1186471842813171794L == attrId) {
            shadowOffsetX = value;
        } else if (1186471842813179987L == attrId) {
            shadowOffsetY = value;
        } else if (1187712257266486892L == attrId) {
            shadowOpacity = value;
        } else if (-946376925464026374L == attrId) {
            shadowRadius = value;
        } else {
            super.onSetDoubleAttribute(attrId, value);
        }
    }


    @Override
    public double getDefaultValueForDoubleAttr(long attrId) {
        // The defaults match the field initializers, so an unset attribute and a fresh node agree
        // at 0.0.
        if (1186471842813171794L == attrId) {
            return 0.0;
        } else if (1186471842813179987L == attrId) {
            return 0.0;
        } else if (1187712257266486892L == attrId) {
            return 0.0;
        } else if (-946376925464026374L == attrId) {
            return 0.0;
        }
        return super.getDefaultValueForDoubleAttr(attrId);
    }
}
