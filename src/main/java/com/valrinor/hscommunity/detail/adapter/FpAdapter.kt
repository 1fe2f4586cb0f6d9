/*
 * Shows each floor-plan image as one full-size page, loading its coverUrl through FpViewHolder and
 * passing the same URL to the preview callback when the image is tapped; a null coverUrl becomes
 * an empty string in both places.
 */
package com.valrinor.hscommunity.detail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hscommunity.detail.uistate.RenderInfo
import com.talvario.android.common.onClick
import com.taobao.uikit.extend.feature.view.TUrlImageView

class FpAdapter(private val list: List<RenderInfo>,private val preview:(String)->Unit) : RecyclerView.Adapter<FpViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FpViewHolder(TUrlImageView(parent.context).apply {
        // MATCH_PARENT on both axes is what ViewPager2 requires of its page views.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    })

    override fun onBindViewHolder(holder: FpViewHolder, position: Int) {
         holder.bind(list[position].coverUrl.orEmpty())
        holder.image.onClick {
            preview(list[position].coverUrl.orEmpty())
        }
    }

    override fun getItemCount() = list.size


}
