/*
 * Contract between the app-design detail page and the presenter that drives it. The presenter
 * reads the page arguments and sets the loading state of the detail and comment areas. It then
 * tells the view when the detail, comments or feed have changed.
 */
package com.valrinor.hscommunity.detail.view;

import android.os.Bundle;

import com.talvario.base.IBaseUI;
import com.talvario.commonview.LoadingView;
import com.valrinor.hstoolapi.model.ToolContestExtras;

/** What DesignDetailItemPresenter drives on the app-design detail page. */
public interface IDesignDetailItemView extends IBaseUI {
    Bundle getArguments();

    /**
     * Defaults to null, so a view that does not track its load type reports none.
     */
    default LoadingView.LoadType getLoadType() {
        return null;
    }

    void setLoadType(LoadingView.LoadType loadType);

    void setCommentLoadType(LoadingView.LoadType loadType);

    void updateDetail();

    void updateCommentList();

    void updateFeedList(boolean isEmpty);

    void finishLoadMore();

    void setNoMoreData(boolean noMore);

    void showContributionTip(ToolContestExtras contestExtras);

    void hideContributionTip();
}
