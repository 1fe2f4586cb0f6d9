package com.talvario.commonview.mtoplist;

import com.talvario.base.IBaseUI;
import com.talvario.commonview.LoadingView;

/**
 * Called by MtopListPresenter only while the UI is attached.
 */
public interface IMtopListUI extends IBaseUI {
    /**
     * 设置加载状态
     *
     * @param loadType 加载类型
     */
    void setLoadType(LoadingView.LoadType loadType);

    /**
     * 结束底部的loadMore状态
     *
     * @param b 是否加载成功
     */
    void finishLoadMore(boolean b);

    /**
     * 设置没有更多数据
     */
    void setNoMoreData(boolean noMoreData);

    /**
     * 刷新列表数据
     *
     */
    void updateList();
}
