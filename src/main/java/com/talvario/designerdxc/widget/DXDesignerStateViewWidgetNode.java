/*
 * DinamicX node for a DesignerStateView that switches between a normal and a selected image. Image
 * URLs and a state id come in as string attributes, and the selection flag as an int attribute,
 * all matched by id. onClone copies them between nodes of this type, and onRenderView passes them
 * to the view in the order images, selection, state id.
 */
package com.talvario.designerdxc.widget;

import android.content.Context;
import android.view.View;

import com.talvario.designerdxc.widget.view.DesignerStateView;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

public class DXDesignerStateViewWidgetNode extends DXWidgetNode {

    public static class Builder implements IDXBuilderWidgetNode<DXWidgetNode> {

        @Override
        public DXWidgetNode build(Object tag) {
            return new DXDesignerStateViewWidgetNode();
        }
    }

    @Override
    public DXWidgetNode build(Object tag) {
        return new DXDesignerStateViewWidgetNode();
    }

    @Override
    public void onClone(DXWidgetNode oldWidgetNode, boolean isClone) {
        // Other node types are ignored, without calling the base copy.
        if (oldWidgetNode == null || !(oldWidgetNode instanceof DXDesignerStateViewWidgetNode)) {
            return;
        }

        super.onClone(oldWidgetNode, isClone);
        DXDesignerStateViewWidgetNode oldImpl = (DXDesignerStateViewWidgetNode) oldWidgetNode;
        normalUrl = oldImpl.normalUrl;
        select = oldImpl.select;
        selectUrl = oldImpl.selectUrl;
        stateId = oldImpl.stateId;
    }

    // normalUrl attr
    public String normalUrl;

    // select attr
    public boolean select;

    // selecturl attr
    public String selectUrl;

    // stateid attr
    public String stateId;



    // create WeakView
    @Override
    public View onCreateView(Context context) {
        return new DesignerStateView(context);
    }

    // render WeakView, you can set WeakView's attr here
    @Override
    public void onRenderView(Context context, View view) {
        // Any view other than a DesignerStateView is left untouched.
        if(view == null || !(view instanceof DesignerStateView)) return;
        DesignerStateView  designerStateView = (DesignerStateView)view;
        // The fields are this node's own, so the values set through its attribute setters are the
        // ones rendered.
        designerStateView.setImgs(normalUrl, selectUrl);
        designerStateView.setSelect(select);
        designerStateView.setStateId(stateId);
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
    public void onSetStringAttribute(long attrId, String value) {
        // Each id sets one string field; other ids go to the base node.
        if (9082300481568704709L == attrId) {
            normalUrl = value;
        } else if (2215819117680831676L == attrId) {
            selectUrl = value;
        } else if (5326032817228253013L == attrId) {
            stateId = value;
        } else {
            super.onSetStringAttribute(attrId, value);
        }
    }

    @Override
    public void onSetIntAttribute(long attrId, int value) {
        if (10148211947736070L == attrId) {
            // Any nonzero value selects: 1 gives true, and 0 gives false.
            select = value != 0;
        } else {
            super.onSetIntAttribute(attrId, value);
        }
    }

}
