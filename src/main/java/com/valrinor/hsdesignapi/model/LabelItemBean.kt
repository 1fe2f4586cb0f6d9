/*
 * Holds a label's id, name and bizType, each possibly null.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LabelItemBean(
    val id: String?,
    val labelName: String?,
    val bizType: String?
): Serializable
