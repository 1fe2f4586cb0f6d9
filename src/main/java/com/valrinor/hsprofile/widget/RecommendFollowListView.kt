/*
 * A horizontal row of recommended users for other modules' empty states, exposed through getView.
 * On creation it fetches the first page of recommendations off the main thread, then hides the
 * loading view and shows the users. The more button opens the full list of recommended users.
 */
package com.valrinor.hsprofile.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.valrinor.hsprofile.adapter.RecommendFollowListAdapter
import com.valrinor.hsprofile.databinding.LayoutRecommendFollowListBinding
import com.valrinor.hsprofile.model.RecommendUserListBean
import com.valrinor.hsprofile.request.RecommendUserListRequest
import com.valrinor.hsprofileapi.interf.IHSRecommendFollowView
import com.talvario.android.common.onClick
import com.talvario.network.TalvarioMtopStation
import com.talvario.network.data.MtopResponseWrapper
import com.taobao.android.nav.Nav
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Recommended users to follow, first page, for other modules' empty states. */
class RecommendFollowListView(context: Context) : IHSRecommendFollowView {
    private val binding = LayoutRecommendFollowListBinding.inflate(LayoutInflater.from(context))

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.more.onClick { Nav.from(it.context).toUri("valrinor://m.valrinor.com/recommendUsers") }
        // MainScope runs on the main thread, so the binding is changed there while the request
        // itself runs on IO.
        MainScope().launch {
            val bean = runCatching {
                withContext(Dispatchers.IO) {
                    val response = MtopResponseWrapper(TalvarioMtopStation.syncStart(RecommendUserListRequest(1)))
                    // A failed api result gives null, and runCatching turns a thrown network or
                    // parse error into null too; either way the list shows empty.
                    if (response.isApiSuccess) JSON.parseObject(response.data.toString(), RecommendUserListBean::class.java) else null
                }
            }.getOrNull()
            // The loading view is hidden whether or not the fetch succeeded.
            binding.recommendLoading.visibility = View.GONE
            binding.recyclerView.adapter = RecommendFollowListAdapter(bean?.users.orEmpty())
        }
    }

    override fun getView(): View = binding.root
}
