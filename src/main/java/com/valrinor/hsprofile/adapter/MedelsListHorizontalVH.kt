/*
 * Fills one horizontal medal row with the name, the normal image only when alreadyHave is true
 * (null counts as not owned and shows the gray one), the new badge, and a root tap that hands the
 * item to the callback.
 */
package com.valrinor.hsprofile.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valrinor.hsdesignapi.model.MedalListData
import com.valrinor.hsprofile.databinding.ItemMedelsHorizontalBinding
import com.talvario.android.common.onClick

class MedelsListHorizontalVH(val binding: ItemMedelsHorizontalBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: MedalListData?, callBack: ((MedalListData) -> Unit)?) {
                // A null item leaves the row's views as they were, including values from an
                // earlier bind.
                item?.let {
                    binding.tvName.text = item.name
                    binding.ivMedel.setImageUrl(
                        if (item.alreadyHave == true) item.normalImageUrl
                        else item.grayImageUrl
                    )
                    // The "new" badge shows only for a known read flag other than 1
                    binding.ivNew.visibility =
                        if (item.readFlag != null && item.readFlag != 1) View.VISIBLE else View.INVISIBLE
                    binding.rtRoot.onClick {
                        callBack?.invoke(item)
                    }
                }
    }

}
