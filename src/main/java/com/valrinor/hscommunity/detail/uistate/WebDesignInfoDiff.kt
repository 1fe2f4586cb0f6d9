package com.valrinor.hscommunity.detail.uistate

import androidx.recyclerview.widget.DiffUtil

/** The web-case detail sections hold one WebDesignInfo each: same case id, same item. */
object WebDesignInfoDiff : DiffUtil.ItemCallback<WebDesignInfo>() {
    override fun areItemsTheSame(oldItem: WebDesignInfo, newItem: WebDesignInfo) = oldItem.caseId == newItem.caseId
    override fun areContentsTheSame(oldItem: WebDesignInfo, newItem: WebDesignInfo) = oldItem == newItem
}
