/*
 * Declares refresh, scroll-to-top, and an optional silent refresh that does nothing by default.
 */
package com.talvario.base.features;

public interface IRefreshable {

    /**
     * 刷新
     */
    void refresh();

    /**
     * 静默刷新
     */
    default void silentRefresh() {
    }

    /** 列表滚到顶部 */
    void scrollToTop();
}
