/*
 * Holds one design's render status, timings and image in mutable, nullable fields, so readers must
 * null-check each one.
 */
package com.valrinor.hsdesignapi.model

import java.io.Serializable

data class DesignRenderInfo(
        var designId: String?,
        var renderStatus: Int?,
        var serverTime: Long?,
        var renderStartTime: Long?,
        var estimateTime: Long?,
        var designImage: String?) : Serializable {
}
