/*
 * Pairs a list of render entries with a total count, and either may be null.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RenderQueueResponse(val renderQueue: List<DesignRenderInfo>?, val total: Int?) :
    Serializable
