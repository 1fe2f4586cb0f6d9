/*
 * Callback contract for a list footer's load-more, refresh, no-more, error and network-change
 * states.
 */
package com.valrinor.sdk.swiperecyclerview.footerview;

public interface FooterViewListener{

    void onLoadingMore();

    void onRefreshing();

    void onNoMore(String desStr);

    void onError(String desStr);

    //网络变化
    void  onNetChange(String reason);

}
