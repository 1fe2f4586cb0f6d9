/*
 * Holds one page of recommended users plus its paging info; either may be null.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep
import com.allemex.businessimpl.common.bean.PagingBean
import java.io.Serializable

@Keep
data class RecommendUserListBean(
    val users: MutableList<RecommendUserItemBean>?,
    val paging: PagingBean?,
) : Serializable
