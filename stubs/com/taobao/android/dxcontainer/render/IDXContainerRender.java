// Stand-in for the maker's feed container (not served): renders the cells of one render type.
package com.taobao.android.dxcontainer.render;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.dxcontainer.DXContainerEngine;
import com.taobao.android.dxcontainer.DXContainerModel;

public abstract class IDXContainerRender {
    public DXContainerEngine engine;

    public IDXContainerRender(DXContainerEngine engine) {
        this.engine = engine;
    }

    public abstract String getViewTypeId(DXContainerModel model);

    public abstract View createView(ViewGroup parent, String viewTypeId, Object renderObject);

    public abstract DXContainerRenderResult renderView(DXContainerModel model, View view, int position);
}
