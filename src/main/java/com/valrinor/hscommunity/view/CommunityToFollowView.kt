package com.valrinor.hscommunity.view

import android.content.Context
import android.widget.FrameLayout
import com.valrinor.hsprofileapi.IHSProfileApi
import com.talvario.android.common.ApiCenter

/** "Who to follow" card for DX pages: the profile module's recommended-users list. */
class CommunityToFollowView(context: Context) : FrameLayout(context) {
    init {
        addView(ApiCenter.get(IHSProfileApi::class.java).businessViewFactory.obtainRecommendFollowListView(context).getView())
    }
}
