/*
 * A DinamicX widget node whose view is an HSProfileDesignWorkMask. The template sets two int
 * attributes, one for the design status and one for text visibility, through onSetIntAttribute.
 * Clones copy those attributes, and onRenderView pushes both into the mask on each render. Keys
 * that this node does not handle go to the base node.
 */
package com.valrinor.hsprofile.widget.dx;

import android.content.Context;
import android.view.View;

import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

public class DXHSProfileDesignWorkMaskWidgetNode extends DXWidgetNode {

    /**
     * Factory registered with DinamicX. Each build returns a fresh node with default attribute
     * values.
     */
    public static class Builder implements IDXBuilderWidgetNode {

        @Override
        public DXWidgetNode build(Object context) {
            return new DXHSProfileDesignWorkMaskWidgetNode();
        }
    }

    @Override
    public DXWidgetNode build(Object context) {
        return new DXHSProfileDesignWorkMaskWidgetNode();
    }

    @Override
    public void onClone(DXWidgetNode dxWidgetNode, boolean deepClone) {
        // Copies the base state and both attributes only when the source is the same node type.
        // Any other source leaves this node unchanged.
        if (dxWidgetNode != null && dxWidgetNode instanceof DXHSProfileDesignWorkMaskWidgetNode) {
            super.onClone(dxWidgetNode, deepClone);
            DXHSProfileDesignWorkMaskWidgetNode wNode = (DXHSProfileDesignWorkMaskWidgetNode) dxWidgetNode;
            this.designStatus = wNode.designStatus;
            this.textEnable = wNode.textEnable;
        }
    }

    @Override
    public View onCreateView(Context context) {
        return new HSProfileDesignWorkMask(context);
    }

    @Override
    public void onRenderView(Context context, View view) {
        super.onRenderView(context, view);
        // Only a mask view gets the status and text flag. Any other view keeps only what
        // super.onRenderView applied.
        if (view instanceof HSProfileDesignWorkMask) {
            HSProfileDesignWorkMask hsProfileDesignWorkMask = (HSProfileDesignWorkMask) view;
            hsProfileDesignWorkMask.setDesignWorkStatus(designStatus);
            hsProfileDesignWorkMask.setTextEnable(textEnable);
        }
    }

    @Override
    public void onBindEvent(Context context, View view, long eventId) {
        super.onBindEvent(context, view, eventId);
    }

    @Override
    public void onMeasure(int width, int height) {
        super.onMeasure(width, height);
    }

    /**
     * -1 is the value used until the template sets the status attribute. It matches the default
     * reported for that key below.
     */
    public int designStatus = -1;

    public boolean textEnable = false;

    @Override
    public void onSetIntAttribute(long attrKey, int value) {
        if (attrKey == 373333890135955978L) {
            this.designStatus = value;
        } else if (attrKey == -6466220556545925098L) {
            // Any nonzero int turns the text on. For example, 1 gives true and 0 gives false.
            this.textEnable = value != 0;
        } else {
            super.onSetIntAttribute(attrKey, value);
        }
    }

    @Override
    public int getDefaultValueForIntAttr(long attrKey) {
        if (attrKey == 373333890135955978L) {
            // These defaults mirror the field initializers, so a reset attribute restores the same
            // state as a new node.
            return -1;
        } else if (attrKey == -6466220556545925098L) {
            return 0;
        }
        return super.getDefaultValueForIntAttr(attrKey);
    }
}
