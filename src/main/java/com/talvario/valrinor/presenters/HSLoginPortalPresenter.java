/*
 * Drives the login portal screen. On init it shows either a remembered account (avatar, name and
 * previous login type) or the social sign-in choices, then loads a background banner. Banner
 * designs come first from the database cache and then from a network request, and one design from
 * the list is chosen at random and pushed to the UI. Each successful response with designs
 * refreshes the cache, but the network list is displayed only when no cached list was available.
 */
package com.talvario.valrinor.presenters;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvario.base.BasePresenter;
import com.talvario.cache.CacheManager;
import com.talvario.valrinor.HSHistoryLogin;
import com.talvario.valrinor.beans.HSResAppLoginBannerData;
import com.talvario.valrinor.beans.HSResAppLoginBannerItem;
import com.talvario.valrinor.beans.HSResAppLoginBannerResourceContent;
import com.talvario.valrinor.beans.HSResAppLoginBannerResponse;
import com.talvario.valrinor.requests.HSResAppLoginBannerRequest;
import com.talvario.valrinor.ui.HSLoginPortalUI;
import com.talvario.network.TalvarioMtopRxfit;
import com.talvario.network.react.CommonMtopDataParseTransformer;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Random;

public class HSLoginPortalPresenter extends BasePresenter<HSLoginPortalUI> {

    public void init() {
        final String historyLoginInfo = HSHistoryLogin.getHistoryLoginInfo();
        // Both the stored info and the stored type must be non-null to show the remembered
        // account. The name is built by plain concatenation, so "Ann" and "Lee" become "AnnLee".
        if (historyLoginInfo != null && HSHistoryLogin.getHistoryLoginType() != null) {
            final JSONObject loginInfoJo = JSON.parseObject(historyLoginInfo);
            final String avatar = loginInfoJo.getString("avatarUrl");
            final String name = loginInfoJo.getString("firstName") + loginInfoJo.getString("lastName");
            getUi().showHistoryLoginView(avatar, name, HSHistoryLogin.getHistoryLoginType());
        } else {
            getUi().showSns();
        }

        // The banner load runs on both branches, after the login view has been chosen.
        resBgImageRequest();
    }

    // Get image resource
    public void resBgImageRequest() {
        // The unchecked cast relies on this key holding the designs list that onSuccess below
        // writes under the same key.
        List<HSResAppLoginBannerItem> designs = (List<HSResAppLoginBannerItem>) CacheManager.getDBCache().getCache("APP_LOGIN_BANNER_CACHE_1");
        if (designs != null && designs.size() > 0) {
            setBannerData(designs);
        }
        TalvarioMtopRxfit.singleRequest(new HSResAppLoginBannerRequest())
                .compose(new CommonMtopDataParseTransformer<HSResAppLoginBannerResponse>(HSResAppLoginBannerResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<HSResAppLoginBannerResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(HSResAppLoginBannerResponse value) {
                        if (value != null && value.getData() != null && value.getData().size() > 0) {
                            HSResAppLoginBannerData hsResAppLoginBannerData = value.getData().get(0);
                            HSResAppLoginBannerResourceContent resourceContent = hsResAppLoginBannerData.getResourceContent();
                            if (resourceContent != null && resourceContent.getDesigns() != null && resourceContent.getDesigns().size() > 0) {
                                // The network list is drawn only when the cache gave nothing, so a
                                // banner already shown from the cache is not swapped during this
                                // call. The cache is still overwritten, so a later call shows the
                                // newest designs.
                                if (designs == null || designs.size() <= 0)
                                    setBannerData(resourceContent.getDesigns());
                                CacheManager.getDBCache().setCache("APP_LOGIN_BANNER_CACHE_1", resourceContent.getDesigns());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, and any cached banner already shown stays.
                        Log.e("HSResRequest error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Picks one item uniformly at random: with three designs, nextInt(3) yields 0, 1 or 2. A null
     * or empty list does nothing, and any exception thrown while picking or updating the UI is
     * swallowed.
     */
    public final void setBannerData(List<HSResAppLoginBannerItem> banners) {
        if (banners != null && banners.size() > 0) {
            try {
                Random random = new Random();
                HSResAppLoginBannerItem item = banners.get(random.nextInt(banners.size()));
                if (getUi() != null && item != null) {
                    getUi().setBannerData(item);
                }
            } catch (Exception exception) {

            }
        }
    }
}
