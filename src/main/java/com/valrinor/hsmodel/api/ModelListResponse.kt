/*
 * Holds one page of model-list results together with color and brand lists, and exposes the models
 * and the more-pages flag through PagingResponse.
 */
package com.valrinor.hsmodel.api

import androidx.annotation.Keep
import com.allemex.businessimpl.common.bean.PagingBean
import com.valrinor.hsmodel.model.ModelBand
import com.valrinor.hsmodel.model.ModelColor
import com.valrinor.hsmodel.model.ModelInfo
import java.io.Serializable

@Keep
data class ModelListResponse(
    val paging: PagingBean?,
    val models: List<ModelInfo>?,
    val colors: List<ModelColor>?,
    val brands: List<ModelBand>?,
) : Serializable, PagingResponse<ModelInfo> {
    /**
     * A null paging object counts as no next page.
     */
    override fun hasNext(): Boolean {
        return paging?.isHasMore == true
    }

    override fun getList(): List<ModelInfo>? {
        return models
    }
}
