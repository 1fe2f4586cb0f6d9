/*
 * Wraps a nullable list whose elements may also be null; check both.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LabelListBean(
    val result: List<LabelTypeBean?>?
): Serializable
