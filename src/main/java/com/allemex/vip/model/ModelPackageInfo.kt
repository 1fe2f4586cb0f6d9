/*
 * Describes a model package together with its list of models; every field may be null.
 */
package com.allemex.vip.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ModelPackageInfo(val id: String?,
val enName: String?,
val modelCount: Int?,
val poolTrendTag: String?,
val appBannerUrl: String?,
val modelList: List<ModelInfo>?
) : Serializable
