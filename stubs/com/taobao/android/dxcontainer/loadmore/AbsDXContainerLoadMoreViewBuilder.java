// Stand-in for the maker's feed container (not served): makes list footers.
package com.taobao.android.dxcontainer.loadmore;

import android.content.Context;

public abstract class AbsDXContainerLoadMoreViewBuilder {
    public abstract IDXContainerLoadMoreView createLoadMoreView(Context context);
}
