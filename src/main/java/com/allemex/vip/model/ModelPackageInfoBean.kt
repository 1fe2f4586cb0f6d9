/*
 * Summarizes one package entry with its banner and cover URLs; every field may be null.
 */
package com.allemex.vip.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ModelPackageInfoBean(val id: String?,
val enName: String?,
val appBannerUrl: String?,
val coverUrl: String?,
val modelCount: Int?
) : Serializable
