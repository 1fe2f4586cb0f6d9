/*
 * Groups LabelItemBean entries under a bizType and bizTypeName; any of the three fields may be
 * null.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LabelTypeBean(
    val bizType: String?,
    val list: List<LabelItemBean>?,
    val bizTypeName: String?
) : Serializable
