/*
 * Wraps a nullable list of package summaries under the result field.
 */
package com.allemex.vip.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ModelPackageListBean(
    val result: List<ModelPackageInfoBean>?
) : Serializable
