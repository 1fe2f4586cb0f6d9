// Stand-in for the maker's feed container (not served): per-engine settings.
package com.taobao.android.dxcontainer;

import com.taobao.android.dxcontainer.loadmore.AbsDXContainerLoadMoreViewBuilder;

public class DXContainerEngineConfig {
    public String bizType;
    public IDXContainerRecyclerViewInterface recyclerViewBuilder;
    public AbsDXContainerLoadMoreViewBuilder loadMoreViewBuilder;

    public AbsDXContainerLoadMoreViewBuilder getLoadMoreViewBuilder() { return loadMoreViewBuilder; }

    public static class Builder {
        final DXContainerEngineConfig c = new DXContainerEngineConfig();

        public Builder(String bizType) { c.bizType = bizType; }
        public Builder withRecyclerViewBuilder(IDXContainerRecyclerViewInterface b) { c.recyclerViewBuilder = b; return this; }
        public Builder withDXCLoadMoreViewBuilder(AbsDXContainerLoadMoreViewBuilder b) { c.loadMoreViewBuilder = b; return this; }
        public DXContainerEngineConfig build() { return c; }
    }
}
