// Stand-in for the maker's feed container (not served): sets the footer state of a list.
package com.taobao.android.dxcontainer.loadmore;

public interface IDXContainerLoadMoreController {
    void setState(int state);
}
