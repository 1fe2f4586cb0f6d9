package com.talvario.designerdxc.core.interfaces;

/**
 * 加载更多接口
 */

public interface ILoadMoreCallback {
    /**
     * @param nextPage 下一页，发送请求需要
     */
    void loadMore(int nextPage);
}
