// Stand-in for the maker's feed container (not served): asked for the next page.
package com.taobao.android.dxcontainer.life;

public interface EngineLoadMoreListener {
    boolean isShowBottomView();
}
