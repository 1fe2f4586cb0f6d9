/*
 * Holds one page of favorites boards and serves it as PagingResponse of ModelBoardInfo, returning
 * the data list unchanged.
 */
package com.valrinor.hsmodel.api

import androidx.annotation.Keep

import com.allemex.businessimpl.common.bean.PagingBean
import com.valrinor.hsmodel.model.ModelBoardInfo

import java.io.Serializable

@Keep
data class ModelBoardListResponse(
    val paging: PagingBean?,
    val data: List<ModelBoardInfo>?
) : PagingResponse<ModelBoardInfo>, Serializable {
    /**
     * A missing paging block means there is no next page to load.
     */
    override fun hasNext(): Boolean {
        return paging?.isHasMore ?: false
    }

    override fun getList(): List<ModelBoardInfo>? {
        return data
    }
}
