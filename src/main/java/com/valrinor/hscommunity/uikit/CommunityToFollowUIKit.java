/*
 * Supplies an empty-state view by obtaining a to-follow view from the profile API, which it looks
 * up through ApiCenter.
 */
package com.valrinor.hscommunity.uikit;

import android.content.Context;
import android.view.View;

import com.valrinor.hsprofileapi.IHSProfileApi;
import com.valrinor.hsprofileapi.interf.IHSEmptyToFollowView;
import com.talvario.android.common.ApiCenter;
import com.talvario.commonview.interf.IEmptyUIKit;

/**
 * 社区的 -- 去关注页面
 */
public class CommunityToFollowUIKit implements IEmptyUIKit {
    public IHSEmptyToFollowView emptyToFollowView;

    @Override
    public View getView(Context context) {

        // The view is created on the first getView call and cached. Later calls return that same
        // view even when they pass a different Context. The light grey 0xfff2f2f2 background is
        // set only when the view is created.
        if (emptyToFollowView == null) {
            emptyToFollowView = ApiCenter.get(IHSProfileApi.class).getBusinessViewFactory().obtainEmptyToFollowView(context);
            emptyToFollowView.getView().setBackgroundColor(0xfff2f2f2);
        }

        return emptyToFollowView.getView();
    }


    @Override
    public void setOnEmptyActionListener(OnEmptyActionListener listener) {

    }
}
