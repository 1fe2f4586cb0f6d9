/*
 * Supplies a paged list's data source and adapter. The presenter requests each page number through
 * it and builds the adapter over its own live item list.
 */
package com.talvario.commonview.mtoplist;

import androidx.recyclerview.widget.RecyclerView;

import com.talvario.network.interf.IRequestCallback;

import java.util.List;

public interface IMtopListPageBuilder<Item> {

    /**
     * 执行网络请求
     *
     * @param pageNo   页
     * @param callback 请求回调
     */
    void doRequest(int pageNo, IRequestCallback<IPageResponse<Item>> callback);

    /**
     * list adapter
     */
    RecyclerView.Adapter buildAdapter(List<Item> dataList);

    /**
     * 开启缓存
     */
    default boolean useCache() {
        // Caching is off unless overridden; when it is on, getCacheKey names the stored first
        // page.
        return false;
    }

    /**
     * 缓存key
     */
    default String getCacheKey() {
        return null;
    }

}
