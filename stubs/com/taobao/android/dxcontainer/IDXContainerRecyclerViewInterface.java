// Stand-in for the maker's feed container (not served): makes the container's list view.
package com.taobao.android.dxcontainer;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public interface IDXContainerRecyclerViewInterface {
    RecyclerView newRecyclerView(Context context, DXContainerRecyclerViewOption option);
}
