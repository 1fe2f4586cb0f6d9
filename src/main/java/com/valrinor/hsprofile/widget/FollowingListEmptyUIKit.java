/*
 * Supplies the following-list empty state. On the first getView call it asks the profile API's
 * view factory for an empty-to-follow view, gives it a white background and caches it.
 */
package com.valrinor.hsprofile.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.valrinor.hsprofileapi.IHSProfileApi;
import com.valrinor.hsprofileapi.interf.IHSEmptyToFollowView;
import com.talvario.android.common.ApiCenter;
import com.talvario.commonview.interf.IEmptyUIKit;

public class FollowingListEmptyUIKit implements IEmptyUIKit {
    public IHSEmptyToFollowView emptyToFollowView;

    @Override
    public View getView(Context context) {
        // Created only once, so later calls return the same view whatever context is passed.
        if (emptyToFollowView == null) {
            emptyToFollowView = ApiCenter.get(IHSProfileApi.class).getBusinessViewFactory().obtainEmptyToFollowView(context);
            emptyToFollowView.getView().setBackgroundColor(Color.WHITE);
        }
        return emptyToFollowView.getView();
    }

    @Override
    public void setOnEmptyActionListener(OnEmptyActionListener emptyActionListener) {

    }
}
