/*
 * Wraps a single non-null render queue response as a Serializable event payload.
 */
package com.valrinor.hsdesignapi.model.event

import androidx.annotation.Keep
import com.valrinor.hsdesignapi.model.RenderQueueResponse
import java.io.Serializable

@Keep
data class RenderQueueUpdateEvent(
    val data: RenderQueueResponse
):Serializable
