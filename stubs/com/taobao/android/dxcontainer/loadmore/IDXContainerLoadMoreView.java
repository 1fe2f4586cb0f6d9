// Stand-in for the maker's feed container (not served): the list footer; state 0 hidden, 1 loading, 2 no more, 3 failed.
package com.taobao.android.dxcontainer.loadmore;

public interface IDXContainerLoadMoreView {
    void setViewState(String text, int state);
}
