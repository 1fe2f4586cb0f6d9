/*
 * Shows each RenderInfo's cover as a full-size TUrlImageView cell and passes the tapped cover URL
 * to the preview callback. A null coverUrl becomes an empty string, both when binding and when
 * calling back.
 */
package com.valrinor.hstoolv2.publish.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hstoolv2.publish.model.RenderInfo
import com.talvario.android.common.onClick
import com.taobao.uikit.extend.feature.view.TUrlImageView

class FpAdapter(val list: List<RenderInfo>, val preview: (String) -> Unit) :
    RecyclerView.Adapter<FpViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FpViewHolder {
        return FpViewHolder(TUrlImageView(parent.context).also {
            it.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
        })
    }

    override fun onBindViewHolder(holder: FpViewHolder, position: Int) {
        holder.bind(list[position].coverUrl.orEmpty())
        // The listener is set again on every bind, so a recycled view reports the cover at the
        // position it was most recently bound to.
        holder.image.onClick {
            preview(list[position].coverUrl.orEmpty())
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
