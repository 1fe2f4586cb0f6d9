/*
 * Portal screen contract for showing banner data, a previous account's avatar, name and account,
 * and the social sign-in options.
 */
package com.talvario.valrinor.ui;

import com.talvario.base.IBaseUI;
import com.talvario.valrinor.beans.HSResAppLoginBannerItem;

public interface HSLoginPortalUI extends IBaseUI {
    void setBannerData(HSResAppLoginBannerItem bannerData);
    void showHistoryLoginView(String avatar,String userName,String account);
    void showSns();
}
