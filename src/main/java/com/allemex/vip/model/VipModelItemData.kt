/*
 * Describes one VIP model entry with all fields nullable. It is Java Serializable, and @Keep stops
 * shrinkers from renaming it.
 */
package com.allemex.vip.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VipModelItemData(
    val id: String?,
    val name: String?,
    val count: Int?,
    val tag: String?,
    val image: String?,
    val modelList: List<ModelInfo>?,
) : Serializable
