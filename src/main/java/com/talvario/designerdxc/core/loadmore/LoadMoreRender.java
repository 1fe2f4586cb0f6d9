/*
 * Renders the load-more footer row of a DX container list. createView builds the row from the
 * injected builder or falls back to the container's default view. renderView then pushes the
 * model's text and state into that row. A constant view type id lets any load-more model reuse any
 * such row.
 */
package com.talvario.designerdxc.core.loadmore;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.android.dxcontainer.DXContainerEngine;
import com.taobao.android.dxcontainer.DXContainerModel;
import com.taobao.android.dxcontainer.loadmore.AbsDXContainerLoadMoreViewBuilder;
import com.taobao.android.dxcontainer.loadmore.DXContainerDefaultLoadMoreView;
import com.taobao.android.dxcontainer.loadmore.IDXContainerLoadMoreView;
import com.taobao.android.dxcontainer.render.DXContainerRenderResult;
import com.taobao.android.dxcontainer.render.IDXContainerRender;
import com.taobao.android.dxcontainer.utils.DXContainerLoadMoreModelUtils;

public class LoadMoreRender extends IDXContainerRender {

    public AbsDXContainerLoadMoreViewBuilder builder;

    public LoadMoreRender(DXContainerEngine engine, AbsDXContainerLoadMoreViewBuilder builder) {
        super(engine);
        this.builder = builder;
    }

    @Override
    public View createView(ViewGroup parent, String viewTypeId, Object renderObject) {
        IDXContainerLoadMoreView loadMoreView = builder != null ? builder.createLoadMoreView(parent.getContext()) : null;
        // A missing builder, or a builder result that is not a View, yields the default view, so
        // createView never returns null.
        View view = loadMoreView instanceof View ? (View) loadMoreView : new DXContainerDefaultLoadMoreView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public DXContainerRenderResult renderView(DXContainerModel model, View view, int tabIndex) {
        // Views that do not implement the load-more interface are left unchanged, and no render
        // result is produced in either case.
        if (view instanceof IDXContainerLoadMoreView) {
            String text = DXContainerLoadMoreModelUtils.getText(model);
            int state = DXContainerLoadMoreModelUtils.getState(model);
            ((IDXContainerLoadMoreView) view).setViewState(text, state);
        }
        return null;
    }

    @Override
    public String getViewTypeId(DXContainerModel model) {
        // Every load-more model maps to this one id, so the recycler treats all footer rows as
        // interchangeable.
        return "container_default_load_more";
    }

}
