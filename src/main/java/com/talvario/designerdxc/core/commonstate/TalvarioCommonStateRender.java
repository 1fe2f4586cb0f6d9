/*
 * Container render that turns a state model into a TalvarioCommonStateView. Every model maps to
 * the same view type, so a created view can be reused for any state model. createView wires in the
 * error listener and the custom state views once, and renderView only copies the model's state
 * into the view.
 */
package com.talvario.designerdxc.core.commonstate;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talvario.designerdxc.core.interfaces.InnerErrorListener;
import com.talvario.utils.DimensionUtil;
import com.taobao.android.dxcontainer.DXContainerEngine;
import com.taobao.android.dxcontainer.DXContainerModel;
import com.taobao.android.dxcontainer.render.DXContainerRenderResult;
import com.taobao.android.dxcontainer.render.IDXContainerRender;

import java.util.List;

public class TalvarioCommonStateRender extends IDXContainerRender {

    public InnerErrorListener errorListener;

    public List<ICommonStateView> stateViewMap;

    public TalvarioCommonStateRender(DXContainerEngine engine, List<ICommonStateView> stateViewMap, InnerErrorListener errorListener) {
        super(engine);
        this.errorListener = errorListener;
        this.stateViewMap = stateViewMap;
    }

    @Override
    public String getViewTypeId(DXContainerModel model) {
        return "container_default_common_state";
    }

    @Override
    public View createView(ViewGroup parent, String viewType, Object object) {
        TalvarioCommonStateView talvarioCommonStateView = new TalvarioCommonStateView(parent.getContext());
        talvarioCommonStateView.setOnErrorListener(errorListener);
        talvarioCommonStateView.registerViewmap(stateViewMap);
        // The view fills the width and has a fixed height of 300 dp, converted to pixels.
        talvarioCommonStateView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtil.dip2px(300)));
        return talvarioCommonStateView;
    }

    @Override
    public DXContainerRenderResult renderView(DXContainerModel model, View view, int position) {
        if (view instanceof TalvarioCommonStateView) {
            // Only the state string is applied; a view of any other type is left untouched.
            String state = TalvarioCommonStateModelUtils.getState(model);
            ((TalvarioCommonStateView) view).setState(state);
        }
        return null;
    }
}
