// Stand-in for the maker's feed container (not served): a view wrapping the container's lists.
package com.taobao.android.dxcontainer;

import android.view.ViewGroup;

public interface IDXContainerWrapper {
    void setTopHeight(int topHeight);

    void setRoot(ViewGroup root);

    void setCurrentChild(ViewGroup child);

    void setDXContainerExposeManager(DXContainerExposeManager exposeManager);
}
