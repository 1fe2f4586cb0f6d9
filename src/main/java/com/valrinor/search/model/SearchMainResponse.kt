/*
 * Paging info plus a typed result list, where both properties are nullable and may be null.
 */
package com.valrinor.search.model

import androidx.annotation.Keep
import com.allemex.businessimpl.common.bean.PagingBean
import java.io.Serializable

@Keep
data class SearchMainResponse(
    val paging: PagingBean?,
    val data: List<ContentModel>?
) : Serializable
