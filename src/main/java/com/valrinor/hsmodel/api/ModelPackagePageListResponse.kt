/*
 * One page of model packages with its paging info; both fields may be null.
 */
package com.valrinor.hsmodel.api

import androidx.annotation.Keep
import com.allemex.businessimpl.common.bean.PagingBean
import java.io.Serializable

@Keep
data class ModelPackagePageListResponse(
    val paging: PagingBean?,
    val data: List<ModelPackagePageListData>?,
) : Serializable
