package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import com.allemex.businessimpl.common.bean.PagingBean
import java.io.Serializable

/**
 * function：点赞用户（列表）
 */
@Keep
data class DesignLikeUserListBean(
    val data: List<DesignLikeUserItemBean>?,
    val paging: PagingBean?,
) : Serializable
