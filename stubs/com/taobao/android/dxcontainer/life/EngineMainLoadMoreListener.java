// Stand-in for the maker's feed container (not served): asked for the next page of the main list.
package com.taobao.android.dxcontainer.life;

import com.taobao.android.dxcontainer.loadmore.IDXContainerLoadMoreController;

public interface EngineMainLoadMoreListener extends EngineLoadMoreListener {
    void onLoadMore(IDXContainerLoadMoreController controller);

    boolean isEnableLoadMore();
}
