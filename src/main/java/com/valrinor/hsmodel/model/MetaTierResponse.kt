/*
 * Response holding a uuid and the non-null list of top-level MetaTiers.
 */
package com.valrinor.hsmodel.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MetaTierResponse(
    val uuid: String,
    val metaTiers: List<MetaTier>,
) : Serializable
