/*
 * Wraps one page of hashtag entries with its paging info; either part may be null.
 */
package com.valrinor.hscommunity.mvi.data.bean

import androidx.annotation.Keep
import com.allemex.businessimpl.common.bean.PagingBean
import java.io.Serializable

@Keep //不做混淆
data class HashTagListBean(
    val pagingData: PagingBean? = null,
    val data: List<HashTagItemBean>? = null,
) : Serializable
