package com.valrinor.hscommunity.detail

import androidx.fragment.app.Fragment
import com.talvario.base.components.BaseFragmentActivity
import com.talvario.utils.NavUtils

/** Host of the route feedDetail: the design detail pager with the route's extras and query. */
class DesignDetailActivity : BaseFragmentActivity() {
    override fun provideFragment(): Fragment = DesignDetailFragment.newInstance(NavUtils.mergeExtrasAndData(intent))
}
