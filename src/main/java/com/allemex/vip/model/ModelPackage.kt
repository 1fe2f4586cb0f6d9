/*
 * Holds a package's id, name, banner URL and model count, all non-null.
 */
package com.allemex.vip.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ModelPackage(
    val id: String,
    val name: String,
    val bannerUrl: String,
    val modelCount: Int
) : Serializable
