/*
 * Fills one collection card from a nullable ModelPackagePageListData, hiding or blanking each part
 * whose field or item is null, and on click logs an analytics event before calling the callback
 * passed to bind.
 */
package com.valrinor.hsmodel.view.adapter

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.allemex.businessimpl.track.firebase.AnalyticsUtils
import com.valrinor.hsmodel.R
import com.valrinor.hsmodel.api.ModelPackagePageListData
import com.valrinor.hsmodel.databinding.ModelLayouytModelCollectionBinding
import com.talvario.android.common.onClick
import com.talvario.android.common.setDefaultPlaceHolder
import com.talvario.android.common.setOutlineCorner
import com.talvario.android.common.stringRes
import com.talvario.android.common.toDp
import com.talvario.base.utils.ActivityHelper

class ModelCollectionVH(val binding: ModelLayouytModelCollectionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.imgCover.setDefaultPlaceHolder()
        binding.root.setOutlineCorner(12.toDp())
    }

    fun bind(item: ModelPackagePageListData?, callBack: ((ModelPackagePageListData?) -> Unit)?) {
        // appBannerUrl wins when it is non-empty; otherwise bannerUrl is used, or an empty string
        // when both are missing.
        binding.imgCover.setImageUrl(if (TextUtils.isEmpty(item?.appBannerUrl)) item?.bannerUrl ?: "" else item?.appBannerUrl)
        binding.tvName.text = item?.enName ?: ""
        binding.tvTag.visibility = if (item?.poolTrendTag.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvTag.text = item?.poolTrendTag ?: ""
        // The template's {s} marker is swapped for the count, so a modelCount of 12 puts 12 where
        // {s} stood.
        binding.tvCount.text = stringRes(R.string.model_count_format).replace("{s}", item?.modelCount.toString())
        binding.imgVip.visibility = if ("1" == item?.sellType) View.VISIBLE else View.GONE
        binding.root.onClick {
            // With no current activity the click does nothing, with no tracking and no callback; a
            // null item skips only the tracking and still calls back with null.
            if (ActivityHelper.getCurrentActivity() != null) {
                item?.let { collection -> AnalyticsUtils.getInstance().trackExposureEvent("market", "model_collection_click", mapOf("collection_id" to collection.id)) }
                callBack?.invoke(item)
            }
        }
    }
}
