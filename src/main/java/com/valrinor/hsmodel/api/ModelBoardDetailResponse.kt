/*
 * Holds one page of a board's models and serves them as PagingResponse of ModelInfo.
 */
package com.valrinor.hsmodel.api

import androidx.annotation.Keep

import com.allemex.businessimpl.common.bean.PagingBean
import com.valrinor.hsmodel.model.ModelInfo

import java.io.Serializable

/**
 * 我的模型收集夹详情
 */
@Keep
data class ModelBoardDetailResponse(
    val paging: PagingBean?,
    val data: List<BoardModelBean>?
) : PagingResponse<ModelInfo>, Serializable {
    /**
     * A missing paging block counts as no further page.
     */
    override fun hasNext(): Boolean {
        return paging?.isHasMore ?: false
    }

    /**
     * Unwraps each BoardModelBean to its item; gives null, not an empty list, when data is absent.
     */
    override fun getList(): List<ModelInfo>? {
        return data?.map { it.item }
    }
}
