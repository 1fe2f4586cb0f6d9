/*
 * Lets the host build the RecyclerView for a container from its option object, and build the
 * load-more view, which receives the grid span count.
 */
package com.talvario.designerdxc.core.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.android.dxcontainer.DXContainerRecyclerViewOption;
import com.taobao.android.dxcontainer.loadmore.IDXContainerLoadMoreView;

/**
 * description: creates the custom views you provide.
 */
public interface IViewAdapter {

    RecyclerView createRecyclerView(Context context, DXContainerRecyclerViewOption viewOption);

    IDXContainerLoadMoreView createLoadMoreView(Context context, int spanCount);
}
