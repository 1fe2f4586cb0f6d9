// Stand-in for the maker's feed container (not served): asked for the next page of a tab's list.
package com.taobao.android.dxcontainer.life;

import com.taobao.android.dxcontainer.loadmore.IDXContainerLoadMoreController;

public interface EngineTabLoadMoreListener extends EngineLoadMoreListener {
    void onLoadMoreWithTabIndex(int tabIndex, IDXContainerLoadMoreController controller);

    boolean isEnableLoadMoreWithTabIndex(int tabIndex);
}
