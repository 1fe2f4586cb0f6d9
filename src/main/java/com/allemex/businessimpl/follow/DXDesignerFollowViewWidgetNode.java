/*
 * Template widget node that carries follow state for a follow button. The template engine sets
 * followId, blockStatus and isFollow through the attribute callbacks, onCreateView creates an
 * HSFollowContainer, and onRenderView pushes the stored state into it. onClone copies the three
 * fields so a cloned node renders the same state. build and the nested Builder both return new
 * empty nodes for the engine to fill.
 */
package com.allemex.businessimpl.follow;

import android.content.Context;
import android.view.View;

import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

public class DXDesignerFollowViewWidgetNode extends DXWidgetNode {
    public boolean isFollow;

    public int blockStatus;

    public String followId;

    @Override
    public DXWidgetNode build(Object o) {
        return new DXDesignerFollowViewWidgetNode();
    }

    @Override
    public void onClone(DXWidgetNode dxWidgetNode, boolean b) {
        // Copies only from another node of this type: base state is cloned first, then the three
        // follow fields.
        if (dxWidgetNode != null && dxWidgetNode instanceof DXDesignerFollowViewWidgetNode) {
            super.onClone(dxWidgetNode, b);

            DXDesignerFollowViewWidgetNode followNode = (DXDesignerFollowViewWidgetNode) dxWidgetNode;
            this.blockStatus = followNode.blockStatus;
            this.followId = followNode.followId;
            this.isFollow = followNode.isFollow;
        }
    }

    @Override
    public View onCreateView(Context context) {
        return new HSFollowContainer(context);
    }

    @Override
    public void onRenderView(Context context, View view) {
        super.onRenderView(context, view);
        // Only an HSFollowContainer can take the state; for any other view only the base rendering
        // runs.
        if (view != null && view instanceof HSFollowContainer) {
            HSFollowContainer followContainer = (HSFollowContainer) view;
            followContainer.setFollowStatus(followId, isFollow, blockStatus);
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

    @Override
    public void onSetStringAttribute(long attributeId, String value) {
        // followId attribute
        if (attributeId == 2639685912753487688L) {
            this.followId = value;
        } else {
            super.onSetStringAttribute(attributeId, value);
        }
    }

    @Override
    public void onSetIntAttribute(long attributeId, int value) {
        // blockStatus and isFollow attributes
        if (attributeId == 3809746814287973274L) {
            this.blockStatus = value;
        } else if (attributeId == 3527540771597373527L) {
            // Any nonzero value means followed: 1 becomes true, 0 becomes false, and a value such
            // as 2 is also true.
            this.isFollow = value != 0;
        } else {
            super.onSetIntAttribute(attributeId, value);
        }
    }


    /**
     * Creates empty nodes of this type; their attributes are filled in later through the setters
     * above.
     */
    public static class Builder implements IDXBuilderWidgetNode {
        @Override
        public DXWidgetNode build(Object o) {
            return new DXDesignerFollowViewWidgetNode();
        }
    }
}
